package app.collage.click

import com.sellefen.collagic.activities.CollageActivity

/** Kind 4, posted after the canvas ratio changed: draws every layer again on the re-sized canvas. */
class ClickAction(private val activity: CollageActivity, private val kind: Int) : Runnable {
    override fun run() {
        with(activity.binding.canvasEditor) {
            drawingView.reset()
            layers.forEach { drawLayer(it) }
            stickerView?.invalidate()
        }
    }
}
