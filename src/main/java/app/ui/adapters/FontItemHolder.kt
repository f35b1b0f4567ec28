package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collage.listeners.DispatchingClickListener
import app.collage.listeners.ItemClickListener
import com.sellefen.collagic.R

/** Font row, written in its own font; a tap gives the font to the selected text sticker (kind 6). */
class FontItemHolder(view: View, listener: ItemClickListener<String>?) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.textView)

    init {
        view.setOnClickListener(DispatchingClickListener(listener, 6, this))
    }
}
