package seekbar

import com.sellefen.collagic.activities.CollageActivity
import com.warkiz.tickseekbar.TickSeekBar
import sticker.TextSticker

/** Text panel seek bar: text size of the selected text sticker, in sp like getCurrentTextSize. */
class TextPanelSeekListener(private val activity: CollageActivity) : TickSeekBar.OnSeekChangeListener {
    override fun onSeeking(seekParams: TickSeekBar.SeekParams) {
        if (seekParams.progress <= 0) return
        val stickerView = activity.binding.canvasEditor.stickerView ?: return
        val sticker = stickerView.currentSticker as? TextSticker ?: return
        sticker.textSize = seekParams.progress * activity.resources.displayMetrics.scaledDensity
        sticker.resizeText()
        stickerView.invalidate()
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar) {}

    override fun onStopTrackingTouch(seekBar: TickSeekBar) {}
}
