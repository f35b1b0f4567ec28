package app.dialogs;

import android.content.Context;

import com.permissionx.guolindev.dialog.RationaleDialog;

/** The dialog that explains a permission request (permissionx's RationaleDialog). */
public abstract class ExplainDialog extends RationaleDialog {
    public ExplainDialog(Context context) {
        super(context);
    }
}
