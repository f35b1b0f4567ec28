package collage

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.activities.CollageActivity
import com.sellefen.collagic.activities.ImageEditActivity

/**
 * Collage screen work run on the main thread; kind 1 a photo could not be loaded, 2 the initial state
 * once the canvas is attached, 3 the selected photo sticker was stored for the image editor, 5 the
 * screen is back (the edited photo returns onto its sticker).
 */
class CollageRunnable(private val activity: CollageActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Toast.makeText(activity, "Could not load the image", Toast.LENGTH_SHORT).show()
            2 -> with(activity.binding) {
                // brush off and its panel hidden until the brush toggle is used
                brushToggle.isSelected = false
                brushPanel.visibility = View.GONE
                canvasEditor.drawingView.drawingEnabled = false
                spinner.visibility = View.GONE
            }
            3 -> activity.startActivity(Intent(activity, ImageEditActivity::class.java))
            5 -> {
                val app = activity.application as MyApp
                // the image editor has put the edited bitmap into the stored sticker
                val sticker = app.editedSticker ?: return
                app.editedSticker = null
                sticker.update()
                with(activity.binding.canvasEditor) {
                    drawingView.reset()
                    layers.forEach { drawLayer(it) }
                    stickerView?.invalidate()
                }
            }
        }
    }
}
