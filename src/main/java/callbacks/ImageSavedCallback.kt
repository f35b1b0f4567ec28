package callbacks

import android.widget.Toast
import com.sellefen.collagic.activities.CollageActivity

/**
 * End of a save (kind 12): opens the share screen on the saved file, or only hides the spinner when
 * nothing was written; with notify set it also says where the file went.
 */
class ImageSavedCallback(
    private val activity: CollageActivity,
    private val fileName: String,
    private val kind: Int,
    private val notify: Boolean,
) {
    fun onSaved(path: String?) {
        if (path == null) {
            Toast.makeText(activity, "Could not save the image", Toast.LENGTH_SHORT).show()
        } else if (notify) {
            Toast.makeText(activity, "Saved to $path", Toast.LENGTH_SHORT).show()
        }
        CollageActivity.openShareScreen(activity, path, fileName)
    }
}
