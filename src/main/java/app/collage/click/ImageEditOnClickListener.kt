/*
 * Turns clicks on the image edit screen into one of several operations, chosen by the fixed action
 * code each listener instance gets. Code 0 shows or hides a horizontal filter list and rebuilds
 * its adapter each time it opens. Codes 1 and 2 open the crop and rotate screens, which hand their
 * result back through the application's shared editedSticker. Code 3 recycles the current bitmap
 * and queues a task on the app executor. Code 4 saves the GPU view as a timestamped JPEG on a
 * thread pool. Any other code commits the current bitmap to editedSticker and closes the screen.
 */
package app.collage.click

import android.content.Intent
import android.os.AsyncTask
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import task.InvalidateTask
import listeners.SaverImageListener
import callbacks.FilterSelectionCallback
import app.filter.FilterAdapter
import app.filter.FilterType
import lists.FilterList
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.activities.CropActivity
import com.sellefen.collagic.activities.ImageEditActivity
import com.sellefen.collagic.activities.RotateActivity
import gpu.image.export.ImageSaveTask

/**
 * The action is fixed at construction, so each button needs its own instance; any value outside
 * 0–4 falls to the final branch.
 */
class ImageEditOnClickListener(val activity: ImageEditActivity, val action:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                // hide the filter list if it is shown, else fill and show it
                val filtersList = activity.filtersList


                // value!! throws if the holder yields null, so the list view must exist before
                // this button is pressed; GONE also frees the list's layout space.
                if(filtersList.value!!.visibility == View.VISIBLE){
                    filtersList.value!!.visibility = View.GONE
                }else {
                    val rv = filtersList.value!!
                    val callback = FilterSelectionCallback(activity, 1)
                    // The list is rebuilt on every opening, and the order of these add calls sets
                    // the order of the names and types arrays passed to FilterAdapter below.
                    val filters = FilterList(1).apply {
                        add("Contrast", FilterType.CONTRAST)
                        add("Invert", FilterType.INVERT)
                        add("Pixelation", FilterType.PIXELATION)
                        add("Hue", FilterType.HUE)
                        add("Gamma", FilterType.GAMMA)
                        add("Brightness", FilterType.BRIGHTNESS)
                        add("Sepia", FilterType.SEPIA)
                        add("Grayscale", FilterType.GRAYSCALE)
                        add("Sharpness", FilterType.SHARPEN)
                        add("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION)
                        add("Threshold Edge Detection", FilterType.THRESHOLD_EDGE_DETECTION)
                        add("3x3 Convolution", FilterType.THREE_X_THREE_CONVOLUTION)
                        add("Emboss", FilterType.EMBOSS)
                        add("Posterize", FilterType.POSTERIZE)
                        add("Grouped filters", FilterType.FILTER_GROUP)
                        add("Saturation", FilterType.SATURATION)
                        add("Exposure", FilterType.EXPOSURE)
                        add("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW)
                        add("Monochrome", FilterType.MONOCHROME)
                        add("Opacity", FilterType.OPACITY)
                        add("RGB", FilterType.RGB)
                        add("White Balance", FilterType.WHITE_BALANCE)
                        add("Vignette", FilterType.VIGNETTE)
                        add("ToneCurve", FilterType.TONE_CURVE)
                        add("Luminance", FilterType.LUMINANCE)
                        add("Luminance Threshold", FilterType.LUMINANCE_THRESHSOLD)
                        add("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA)
                        add("Gaussian Blur", FilterType.GAUSSIAN_BLUR)
                        add("Crosshatch", FilterType.CROSSHATCH)
                        add("Box Blur", FilterType.BOX_BLUR)
                        add("CGA Color Space", FilterType.CGA_COLORSPACE)
                        add("Dilation", FilterType.DILATION)
                        add("Kuwahara", FilterType.KUWAHARA)
                        add("RGB Dilation", FilterType.RGB_DILATION)
                        add("Sketch", FilterType.SKETCH)
                        add("Toon", FilterType.TOON)
                        add("Smooth Toon", FilterType.SMOOTH_TOON)
                        add("Halftone", FilterType.HALFTONE)
                        add("Bulge Distortion", FilterType.BULGE_DISTORTION)
                        add("Glass Sphere", FilterType.GLASS_SPHERE)
                        add("Haze", FilterType.HAZE)
                        add("Laplacian", FilterType.LAPLACIAN)
                        add("Non Maximum Suppression", FilterType.NON_MAXIMUM_SUPPRESSION)
                        add("Sphere Refraction", FilterType.SPHERE_REFRACTION)
                        add("Swirl", FilterType.SWIRL)
                        add("Weak Pixel Inclusion", FilterType.WEAK_PIXEL_INCLUSION)
                        add("False Color", FilterType.FALSE_COLOR)
                        add("Color Balance", FilterType.COLOR_BALANCE)
                        add("Levels Min (Mid Adjust)", FilterType.LEVELS_FILTER_MIN)
                        add("Bilateral Blur", FilterType.BILATERAL_BLUR)
                        add("Zoom Blur", FilterType.ZOOM_BLUR)
                        add("Transform (2-D)", FilterType.TRANSFORM2D)
                        add("Solarize", FilterType.SOLARIZE)
                        add("Vibrance", FilterType.VIBRANCE)
                    }
                    rv.apply {
                        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        // A new layout manager and adapter are installed on each opening, so
                        // nothing from an earlier opening of the list carries over.
                        adapter = FilterAdapter(filters!!.names.toTypedArray(), filters!!.types.toTypedArray(), callback)
                        visibility = View.VISIBLE
                        // post queues the task on this view's UI message queue, so it runs after
                        // the adapter and visibility changes made just above.
                        post(InvalidateTask(this, 5))
                    }
                }

            }

            1 -> { // crop
                // No extras are passed; the crop screen writes its result into
                // MyApp.editedSticker.bitmap rather than returning it through the intent.
                val intent = Intent(activity, CropActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> { // rotate
                // Like crop, the rotate screen puts its output in MyApp.editedSticker.bitmap
                // before it finishes.
                activity.startActivity(Intent(activity, RotateActivity::class.java))


            }
            3 -> { // release the current bitmap, then run the background task on the app executor
                // recycle() frees the pixel memory at once; with a null currentBitmap the call is
                // skipped, and the task is queued either way.
                activity.currentBitmap?.recycle()
                (activity.application as MyApp).executor.execute(InvalidateTask(activity, 19))
            }
            4 -> { // save

                // For example, millis 1234567890123 gives the name "1234567890123.jpg"; two saves
                // in the same millisecond get the same name.
                val timeStamp = System.currentTimeMillis().toString()
                val name = "$timeStamp.jpg"
                // The listener is built with the same name as the task, so both refer to one file.
                val saver = ImageSaveTask(
                    activity.gpuImageView,
                    name,
                    activity.width,
                    activity.height,
                    SaverImageListener(activity, name)
                )
                // executeOnExecutor with THREAD_POOL_EXECUTOR lets saves run in parallel instead
                // of on the serial executor that plain execute() uses.
                saver.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
            else -> {
                // With a null currentBitmap nothing happens and the screen stays open; otherwise
                // it closes even when editedSticker is null and the bitmap is not stored.
                val currentBitmap = activity.currentBitmap
                if(currentBitmap!=null) {
                    val editedSticker = (activity.application as MyApp).editedSticker
                    editedSticker?.bitmap?.recycle()
                    editedSticker?.bitmap = currentBitmap
                    activity.finish()
                }
            }
        }
    }
}
