/*
 * Glide hands the decoded bitmap to onResourceReady on success or calls onLoadFailed. Both paths
 * hide the spinner, so it stops however the load ends.
 */
package app.collage.click

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.ybq.android.spinkit.SpinKitView
import com.sellefen.collagic.activities.CollageActivity

/** Receives a stored background loaded by Glide: it becomes the canvas background, the spinner stops. */
class ImageTarget(private val spinner: SpinKitView, private val activity: CollageActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding.canvasEditor.setBackgroundBitmap(resource)
        spinner.visibility = View.GONE
    }

    /**
     * errorDrawable is ignored; only the toast tells the user.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        spinner.visibility = View.GONE
        Toast.makeText(activity, "Could not load the image", Toast.LENGTH_SHORT).show()
    }

    /**
     * Nothing to release, since this target keeps no reference to the bitmap it passed on.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
