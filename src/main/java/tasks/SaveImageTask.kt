/*
 * Saves a bitmap off the main thread: doInBackground writes the file and returns its absolute
 * path, or null after any exception, and onPostExecute hands that result to the callback on the
 * main thread.
 */
package tasks

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment
import callbacks.ImageSavedCallback
import com.sellefen.collagic.activities.CollageActivity
import java.io.File
import java.io.FileOutputStream

/** Writes the collage bitmap as <name>.png into the app's pictures folder; the callback gets the path or null. */
@Suppress("DEPRECATION")
class SaveImageTask(
    private val activity: CollageActivity,
    private val bitmap: Bitmap,
    private val name: String,
    private val callback: ImageSavedCallback,
) : AsyncTask<Void, Void, String?>() {

    /**
     * Resolved when the task is constructed; falls back to internal storage when external storage
     * is unavailable and the call returns null.
     */
    private val folder: File = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): String? = try {
        folder.mkdirs()
        val file = File(folder, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: String?) {
        callback.onSaved(result)
    }
}
