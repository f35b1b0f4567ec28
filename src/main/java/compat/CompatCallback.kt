package compat

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.sellefen.collagic.activities.CollageActivity
import listener.StickerViewCallback
import sticker.BitmapSticker
import sticker.TextSticker

/**
 * kind 14: the canvas editor's listener on the collage screen, dims undo and redo while there is
 * nothing to take back or restore, and takes the layer menu's edit choices (text panel, image editor);
 * kind 4: opens the app's store page (rating request).
 */
class CompatCallback(private val activity: CollageActivity?, private val kind: Int) : StickerViewCallback {

    constructor(kind: Int) : this(null, kind)

    override fun onStateChanged() {
        val binding = activity?.binding ?: return
        if (kind != 14) return
        val editor = binding.canvasEditor
        binding.undoButton.alpha = if (editor.layers.isEmpty() && editor.stickerView?.visibility != View.VISIBLE) 0.5f else 1f
        binding.redoButton.alpha = if (editor.removedLayers.isEmpty()) 0.5f else 1f
    }

    override fun onEditText(sticker: TextSticker) {
        activity?.setupTextStickerPanel()
    }

    override fun onEditImage(sticker: BitmapSticker) {
        activity?.storeCurrentSticker(sticker)
    }

    fun onRequest(host: Activity) {
        if (kind != 4) return
        val page = "details?id=" + host.packageName
        try {
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$page")))
        } catch (e: ActivityNotFoundException) {
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$page")))
        }
    }
}
