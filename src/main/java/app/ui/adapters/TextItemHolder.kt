package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collage.listeners.DispatchingClickListener
import app.collage.listeners.ItemClickListener
import com.sellefen.collagic.R

/** Ratio row: a box drawn in the ratio and its caption; a tap sets the canvas ratio (kind 4). */
class TextItemHolder(view: View, listener: ItemClickListener<String>?) : RecyclerView.ViewHolder(view) {
    val ratioView: View = view.findViewById(R.id.ratioView)
    val textView: TextView = view.findViewById(R.id.textView)

    init {
        view.setOnClickListener(DispatchingClickListener(listener, 4, this))
    }
}
