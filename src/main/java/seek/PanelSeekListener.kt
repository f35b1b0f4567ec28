package seek

import app.ui.databinding.TickSeekPanelBaseBinding
import com.sellefen.collagic.activities.CollageActivity
import com.warkiz.tickseekbar.TickSeekBar

/** Brush panel seek bar (kind 10): sets the brush stroke width; a drag also writes it into the field. */
class PanelSeekListener(
    private val activity: CollageActivity,
    private val kind: Int,
    private val panel: TickSeekPanelBaseBinding,
) : TickSeekBar.OnSeekChangeListener {
    override fun onSeeking(seekParams: TickSeekBar.SeekParams) {
        activity.binding.canvasEditor.setStrokeWidth(seekParams.progress.toFloat())
        if (seekParams.fromUser) panel.inputText.setText(seekParams.progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar) {}

    override fun onStopTrackingTouch(seekBar: TickSeekBar) {}
}
