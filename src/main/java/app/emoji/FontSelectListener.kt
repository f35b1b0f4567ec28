package app.emoji

import com.sellefen.collagic.activities.CollageActivity
import compat.CompatCallback
import kotlin.jvm.internal.Ref
import listener.StickerViewCallback

/**
 * kind 8 (first = CollageActivity, second = PopupWindow): target of a tap in the emoji grid
 * (DispatchingClickListener kind 5). kind 9 (first = Ref.IntRef counter, second = CollageActivity): the
 * canvas listener while several picked photos are added; each change adds the next photo, and after the
 * last one the screen's own listener comes back.
 */
class FontSelectListener(first: Any?, val kind: Int, second: Any?) : StickerViewCallback {
    val activity: Any? = if (kind == 9) second else first
    val popupWindow: Any? = if (kind == 9) null else second
    private val counter: Ref.IntRef? = if (kind == 9) first as Ref.IntRef else null
    private var layingDown = false

    override fun onStateChanged() {
        if (kind != 9 || layingDown) return
        val screen = activity as CollageActivity
        val images = screen.selectedImages
        val index = counter!!
        val editor = screen.binding.canvasEditor
        if (index.element < images.size) {
            // the photo added last is laid down first (this reports back here, and is ignored)
            layingDown = true
            try {
                editor.clearSelection()
            } finally {
                layingDown = false
            }
            val bitmap = images[index.element++]
            editor.addBitmapSticker(bitmap, index.element)
        } else {
            images.clear()
            val own = CompatCallback(screen, 14)
            editor.setListener(own)
            own.onStateChanged()
        }
    }
}
