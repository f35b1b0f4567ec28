/*
 * Routes clicks from several collage screens through one View.OnClickListener. The value of kind
 * picks a branch, and that branch casts target and payload to the types it expects, so a
 * mismatched set throws ClassCastException on click. Kinds 0 and 1 close a dialog before handing
 * control on, 2 shares an image URI through a chooser, 3 loads a picked filter image, and 4 sets
 * the canvas aspect ratio. Kind 5 adds an emoji sticker, and any other value applies a font to the
 * selected text sticker. Branches 4, 5 and the default do nothing at all when target is null.
 */
package app.collage.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sellefen.collagic.R
import com.sellefen.collagic.activities.CollageActivity
import com.sellefen.collagic.activities.ShareActivity
import com.github.ybq.android.spinkit.SpinKitView
import app.assets.EmojiLoader
import app.collage.click.ClickAction
import app.collage.click.CollageClickListener
import app.collage.click.ImageTarget
import app.dialogs.ExplainDialog
import app.emoji.FontSelectListener
import app.filter.FilterAdapter
import app.loading.LoadingSprite
import app.pickers.OnFontPickedListener
import app.pickers.OnRatioPickedListener
import app.popup.FilterPopup
import app.tasks.ChainTask
import app.ui.adapters.EmojiItemHolder
import app.ui.adapters.FontItemHolder
import app.ui.adapters.TextItemHolder
import kotlin.jvm.internal.Ref
import sticker.DrawableSticker
import sticker.TextSticker

// Click handler shared by several views; kind selects which action runs.
class DispatchingClickListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as Dialog).dismiss()
                (payload as CollageClickListener).onClick(v)
            }
            // Same order as kind 0: the explanation dialog is closed before the chain continues,
            // so proceed never runs while it is still showing.
            1 -> {
                val dialog = target as ExplainDialog
                val chain = payload as ChainTask
                dialog.dismiss()
                chain.proceed()
            }
            2 -> {
                // The URI is read from the shared ObjectRef at click time, not when the listener
                // is built, so whatever was last written to card.element is what gets shared.
                val card = target as Ref.ObjectRef<*>
                val activity = payload as ShareActivity
                val uri = card.element as Uri?
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/*"
                }
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Would you like Share your awesome work to your friends and family?",
                    )
                )
            }
            3 -> {
                val adapter = target as FilterAdapter
                val card = payload as Ref.ObjectRef<*>
                val imageUri = card.element as Uri?
                val binder = adapter.listener as FilterPopup
                val fragment = binder.popupWindow as PopupWindow
                // The popup is closed on every click, even when no URI has been picked yet; only a
                // non-null URI starts a load.
                fragment.dismiss()
                if (imageUri != null) {
                    val collageActivity = binder.activity as CollageActivity
                    val loader = collageActivity.findViewById<SpinKitView>(R.id.spinKit)
                    loader.visibility = View.VISIBLE
                    // The spinner is shown before the Glide request starts, and ImageTarget is
                    // given the same loader along with the activity.
                    loader.indeterminateDrawable = LoadingSprite(2)
                    Glide.with(collageActivity)
                        .asBitmap()
                        .load(imageUri)
                        .into(ImageTarget(loader, collageActivity))
                }
            }
            4 -> {
                val holder = payload as TextItemHolder
                val sticker = target as ItemClickListener<*>?
                if (sticker != null) {
                    // The ratio string comes from the view tag and becomes the ConstraintLayout
                    // dimensionRatio; for example, a tag of "1:1" makes the canvas square.
                    val ratio = holder.ratioView.tag.toString()
                    val owner = sticker.host as Activity?
                    if (owner is OnRatioPickedListener) {
                        val activity = owner as CollageActivity
                        try {
                            val layoutParams =
                                activity.binding.canvasEditor.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.dimensionRatio = ratio
                            // requestLayout makes the new ratio take effect, and ClickAction is
                            // posted to the canvas's queue so it runs on a later main-thread turn,
                            // not inside this click.
                            activity.binding.canvasEditor.requestLayout()
                            activity.binding.canvasEditor.post(ClickAction(activity, 4))
                        } catch (e: Exception) {
                            // A failure while resizing is only logged, and the popup below is
                            // still dismissed.
                            e.printStackTrace()
                        }
                    }
                    // Dismissed whether or not the owner accepted a ratio.
                    sticker.popup.dismiss()
                }
            }
            5 -> {
                val holder = payload as EmojiItemHolder
                val sticker = target as FontSelectListener?
                if (sticker != null) {
                    val asset = holder.imageView.tag.toString()
                    val activity = sticker.activity as CollageActivity
                    // The tag names a file under emojis/; for example, a tag of smile.png loads
                    // emojis/smile.png.
                    val bitmap = EmojiLoader.loadBitmap(
                        activity,
                        StringBuilder().append("emojis/").append(asset).toString(),
                    )
                    val drawable = BitmapDrawable(activity.resources, bitmap)
                    val editor = activity.binding.canvasEditor
                    // Selection is cleared, a sticker view is added and made visible, and only
                    // then is the drawable added and the callback told that a sticker exists.
                    editor.clearSelection()
                    editor.addStickerView()
                    editor.stickerView?.visibility = View.VISIBLE
                    val drawableSticker = DrawableSticker(drawable)
                    editor.stickerView?.addSticker(drawableSticker)
                    editor.stickerCallback?.onStickerAdded()
                    (sticker.popupWindow as PopupWindow).dismiss()
                }
            }
            else -> {
                val holder = payload as FontItemHolder
                val sticker = target as ItemClickListener<*>?
                if (sticker != null) {
                    val fontAsset = holder.textView.tag.toString()
                    val owner = sticker.host as Activity?
                    if (owner is OnFontPickedListener) {
                        val activity = owner as CollageActivity
                        // The tag names a file under fonts/, and createFromAsset throws if that
                        // asset is missing.
                        val typeface = Typeface.createFromAsset(activity.assets, "fonts/" + fontAsset)
                        val editor = activity.binding.canvasEditor
                        val current = editor.stickerView?.currentSticker
                        // Only a selected TextSticker takes the font: resizeText is called after
                        // the typeface change, then invalidate redraws the sticker view.
                        if (current is TextSticker) {
                            current.textPaint.setTypeface(typeface)
                            current.resizeText()
                            editor.stickerView?.invalidate()
                        }
                    }
                    sticker.popup.dismiss()
                }
            }
        }
    }
}
