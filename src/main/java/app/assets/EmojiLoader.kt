package app.assets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object EmojiLoader {
    /** Decodes an image from the app's assets, for example "emojis/smile.png"; throws if it is missing. */
    @JvmStatic
    fun loadBitmap(context: Context, path: String): Bitmap =
        context.assets.open(path).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $path")
}
