package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException

object ImageLoader {
    /**
     * Decodes the image at uri. With width and height above 0 it is sampled down by powers of two
     * while still at least that large; -1 keeps the full size. Throws when it cannot be read.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun load(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        val resolver = context.contentResolver
        val options = BitmapFactory.Options()
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            var sample = 1
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
        }
        val stream = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        return stream.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Not an image: $uri")
    }
}
