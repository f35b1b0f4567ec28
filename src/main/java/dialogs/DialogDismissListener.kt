package dialogs

import android.app.Dialog
import android.view.View

/** Closes the dialog on click (the exit dialog's cancel button); kind 0 is the only kind. */
class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
