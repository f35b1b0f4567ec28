package collage

import android.content.DialogInterface
import com.sellefen.collagic.activities.CollageActivity

/** "Later" answer of the prompt ActivityHelper shows on the collage screen: closes it and stays. */
class CollageCallback(val activity: CollageActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
