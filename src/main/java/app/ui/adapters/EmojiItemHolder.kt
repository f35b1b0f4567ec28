package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.collage.listeners.DispatchingClickListener
import app.emoji.FontSelectListener
import com.sellefen.collagic.R

/** Emoji grid cell; a tap adds the emoji as a sticker (kind 5). */
class EmojiItemHolder(view: View, listener: FontSelectListener?) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.imageView)

    init {
        view.setOnClickListener(DispatchingClickListener(listener, 5, this))
    }
}
