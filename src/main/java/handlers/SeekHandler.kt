package handlers

import com.sellefen.collagic.R
import com.sellefen.collagic.activities.CollageActivity
import com.warkiz.tickseekbar.TickSeekBar

/**
 * Border panel seek bar (kind 20): the width goes to the bitmap stickers' border, in the border colour
 * kept as a tag on the panel's colour button; a drag also writes the number into the width field.
 */
class SeekHandler(private val activity: CollageActivity, private val kind: Int) : TickSeekBar.OnSeekChangeListener {
    override fun onSeeking(seekParams: TickSeekBar.SeekParams) {
        val panel = activity.borderBinding ?: return
        val color = panel.clearButton.getTag(R.string.border_color_tag) as Int? ?: activity.binding.canvasEditor.bitmapStickerBorderColor
        activity.binding.canvasEditor.setBitmapStickerBorder(seekParams.progress, color)
        if (seekParams.fromUser) panel.inputText.setText(seekParams.progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar) {}

    override fun onStopTrackingTouch(seekBar: TickSeekBar) {}
}
