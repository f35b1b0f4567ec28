/*
 * Routes a pick in the frame menu by the picked item's color value, and turns a failed
 * stored-backgrounds listing into a short toast. Both popup branches inflate a list binding, show
 * it anchored at the screen's anchor view, then fill it: branch 2 hands the popup to
 * DispatchRunnable, and branch 3 attaches the fixed ratio adapter, whose taps go to an
 * ItemClickListener that holds the popup.
 */
package app.collage.click

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.collage.listeners.ItemClickListener
import app.menu.DispatchRunnable
import app.menu.PowerMenuItem
import app.menu.SelectionCallback
import app.ui.adapters.TypedItemAdapter
import app.ui.databinding.RecyclerListBaseBinding
import app.ui.databinding.RecyclerTextBaseBinding
import com.google.android.gms.tasks.OnFailureListener
import com.sellefen.collagic.activities.CollageActivity
import util.UiUtils

/**
 * The frame menu of the collage screen (id 1 stroke width: the border panel; 2 pattern: the emoji grid;
 * 3 image: the canvas ratio list), and the failure listener of the stored-backgrounds listing.
 */
class CollageMenuListener(private val activity: CollageActivity) : SelectionCallback, OnFailureListener {

    override fun onSelect(selected: Any?) {
        // Anything that is not a PowerMenuItem, null included, is ignored.
        val item = selected as? PowerMenuItem ?: return
        // The menu id travels in the item's color field; values other than 1, 2 and 3 do nothing.
        when (item.color) {
            1 -> activity.increaseBorderWidth()
            2 -> {
                val listBinding = RecyclerListBaseBinding.inflate(activity.layoutInflater)
                val window = UiUtils.showPopup(activity, listBinding.root, activity.binding.ancherView)
                // Called directly, not posted, so it has run before onSelect returns.
                DispatchRunnable(activity, listBinding, window, 2).run()
            }
            3 -> {
                val listBinding = RecyclerTextBaseBinding.inflate(activity.layoutInflater)
                val window = UiUtils.showPopup(activity, listBinding.root, activity.binding.ancherView)
                val adapter = TypedItemAdapter(RATIOS)
                listBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                listBinding.recyclerView.adapter = adapter
                // The listener keeps the popup so that a row tap can close it.
                adapter.listener = ItemClickListener<String>(activity, window)
            }
        }
    }

    /**
     * The exception itself is neither shown nor logged, so every failure gives the same toast.
     */
    override fun onFailure(e: Exception) {
        Toast.makeText(activity, "Could not load the images", Toast.LENGTH_SHORT).show()
    }

    private companion object {
        // "0:0" is the free size entry
        val RATIOS = listOf("0:0", "1:1", "4:5", "3:4", "2:3", "9:16", "4:3", "3:2", "16:9")
    }
}
