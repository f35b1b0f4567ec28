package tasks

import android.content.Intent
import android.net.Uri
import com.github.ybq.android.spinkit.SpinKitView
import com.sellefen.collagic.activities.CollageActivity
import sticker.DeferredAction

/**
 * Worker-thread part of picking photos (kind 1): loads every picked image (several come as clip data,
 * one as the data Uri) into the activity's selection, then applies it on the main thread.
 */
class ImageLoadTask(
    private val data: Intent,
    private val activity: CollageActivity,
    private val requestCode: Int,
    private val spinner: SpinKitView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        } else {
            data.data?.let { uris.add(it) }
        }
        uris.forEach { activity.loadImage(it, requestCode) }
        activity.runOnUiThread(DeferredAction(requestCode, activity, spinner))
    }
}
