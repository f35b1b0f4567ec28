package actions

import android.view.View
import android.widget.PopupWindow
import app.ui.databinding.RecyclerProgressBaseBinding
import com.sellefen.collagic.activities.CollageActivity

/**
 * Runs when the stored-backgrounds listing is complete (kind 1): the spinner of the list popup stops;
 * a list that came back empty closes the popup.
 */
class LoadCompleteAction(
    private val binding: RecyclerProgressBaseBinding,
    private val activity: CollageActivity,
    private val window: PopupWindow,
    private val kind: Int,
) : Runnable {
    override fun run() {
        binding.progressView.visibility = View.GONE
        val adapter = binding.recyclerView.adapter
        if ((adapter == null || adapter.itemCount == 0) && !activity.isFinishing) {
            window.dismiss()
        }
    }
}
