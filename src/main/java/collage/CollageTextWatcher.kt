package collage

import android.text.Editable
import android.text.TextWatcher
import app.ui.databinding.TickSeekEditBaseBinding
import app.ui.databinding.TickSeekPanelBaseBinding
import com.sellefen.collagic.activities.CollageActivity
import sticker.TextSticker

/**
 * kind 0: target is the CollageActivity, the text goes into the selected text sticker; kind 1: target is
 * the border panel, kind 2 the brush panel, a typed number moves the panel's seek bar (whose listener
 * applies it).
 */
class CollageTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        when (kind) {
            0 -> {
                val stickerView = (target as CollageActivity).binding.canvasEditor.stickerView ?: return
                val sticker = stickerView.currentSticker as? TextSticker ?: return
                if (sticker.text == text) return
                sticker.text = text
                sticker.resizeText()
                stickerView.invalidate()
            }
            1 -> text.toIntOrNull()?.let { (target as TickSeekEditBaseBinding).tickSeekBar.setProgress(it.toFloat()) }
            2 -> text.toIntOrNull()?.let { (target as TickSeekPanelBaseBinding).tickSeekBar.setProgress(it.toFloat()) }
        }
    }
}
