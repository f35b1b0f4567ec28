/*
 * Shows one of three lists in a RecyclerView, chosen by the kind value: aspect-ratio choices (0),
 * emoji bitmaps loaded from assets (1), or font samples drawn with asset typefaces (any other
 * value). The same kind picks the layout and holder in onCreateViewHolder and the binding in
 * onBindViewHolder, so the two must agree. Each holder receives listener when it is created, so
 * listener has to be set before the first holder is made.
 */
package app.ui.adapters

import app.collage.listeners.ItemClickListener
import app.assets.EmojiLoader
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.emoji.FontSelectListener
import com.sellefen.collagic.R

/**
 * items is untyped and each kind casts its entries: kind 0 expects ratio strings such as "4:5",
 * and the other kinds expect file names inside an asset folder.
 */
class TypedItemAdapter(val kind: Int, val items: List<*>) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Defaults to kind 0, the ratio list.
     */
    constructor(list: List<*>) : this(0, list)

    /**
     * Typed Any? because each kind casts it to a different callback type; a wrong type throws
     * ClassCastException at holder creation, while null is passed through to the holder.
     */
    @JvmField
    var listener: Any? = null

    override fun getItemCount(): Int = when (kind) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (kind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.text_item, parent, false)
                @Suppress("UNCHECKED_CAST")
                val cb = listener as ItemClickListener<String>?
                TextItemHolder(view, cb)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.emoji_item, parent, false)
                EmojiItemHolder(view, listener as FontSelectListener?)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.font_item, parent, false)
                @Suppress("UNCHECKED_CAST")
                val cb = listener as ItemClickListener<String>?
                FontItemHolder(view, cb)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                holder as TextItemHolder
                // The tag keeps the raw item, so for the free entry the tag holds "0:0" even
                // though the label reads "Free Size".
                holder.ratioView.tag = items[position]

                // "0:0" stands for the free size entry
                if (items[position] == "0:0") {
                    (holder.ratioView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "9:16"
                    holder.textView.text = "Free Size"
                } else {
                    (holder.ratioView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = items[position] as String?
                    holder.textView.text = items[position] as CharSequence?
                }
            }

            1 -> {
                holder as EmojiItemHolder
                holder.imageView.tag = items[position]
                holder.imageView.setImageBitmap(
                    EmojiLoader.loadBitmap(holder.imageView.context, "emojis/${items[position]}")
                )
            }

            else -> {
                holder as FontItemHolder
                holder.textView.tag = items[position]
                // A new Typeface is created from assets on every bind, and createFromAsset throws
                // if the file cannot be read.
                holder.textView.typeface = Typeface.createFromAsset(holder.itemView.context.assets, "fonts/${items[position]}")
            }
        }
    }
}
