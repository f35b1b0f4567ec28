package glfilters;

/** Runs on a filter's GL thread: kind 29 works the texel offsets out again from the blur size. */
public final class TexelOffsetsTask implements Runnable {
    public final Object target;
    public final int kind;

    public TexelOffsetsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((GaussianBlurFilter) target).initTexelOffsets();
    }
}
