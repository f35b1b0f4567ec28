package app.tasks;

/** A step of the permission request chain (permissionx's ChainTask). */
public interface ChainTask extends com.permissionx.guolindev.request.ChainTask {
    /** Leaves this step without asking again; the chain goes on with the next step. */
    default void proceed() {
        finish();
    }
}
