/*
 * Packs one of three deferred jobs into one Runnable, chosen by kind, which each constructor
 * fixes: adding a bitmap sticker to a StickerView at a z-index, passing a request code and
 * Serializable result to the ResultCallback held by a Bn host, or applying the images picked in a
 * CollageActivity to its canvas editor. The fields requestCode, payload and target mean something
 * different for each kind. run() casts them back to the types its matching constructor took.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.ui.databinding.ActivityBinding;

import com.sellefen.collagic.activities.CollageActivity;
import com.sellefen.libs.canvaseditor.CanvasEditorView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.internal.ads.Bn;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.ArrayList;

import app.emoji.FontSelectListener;
import listener.StickerViewCallback;
import result.ResultCallback;

public final class DeferredAction implements Runnable {
    // selects which of the three deferred actions run() performs
    public final int kind;
    /**
     * Holds the z-index for kind 0 and the request code for kinds 1 and 2.
     */
    public final int requestCode;
    /**
     * The object handed over: the sticker (kind 0), the Serializable result (kind 1) or the
     * spinner to hide (kind 2).
     */
    public final Object payload;
    /**
     * The receiver: the StickerView, the Bn host or the CollageActivity.
     */
    public final Object target;

    public DeferredAction(StickerView stickerView, BitmapSticker sticker, int newZIndex) {
        this.kind = 0;
        this.target = stickerView;
        this.payload = sticker;
        this.requestCode = newZIndex;
    }

    public DeferredAction(Bn resultHost, int requestCode, Serializable serializable) {
        kind = 1;
        this.target = resultHost;
        this.requestCode = requestCode;
        this.payload = serializable;
    }

    public DeferredAction(int requestCode, CollageActivity collageActivity, SpinKitView spinKitView) {
        kind = 2;
        this.requestCode = requestCode;
        this.target = collageActivity;
        this.payload = spinKitView;
    }

    @Override
    public void run() {
        // A kind outside 0 to 2 matches no case, so run() then does nothing.
        switch (kind) {
            case 0 :
                StickerView stickerView = (StickerView) target;
                BitmapSticker sticker = (BitmapSticker) payload;
                int newZIndex = requestCode;
                // Throws NullPointerException for a null view before any sticker is added.
                Intrinsics.checkNotNullParameter(stickerView, "this$0");
                stickerView.addSticker(sticker, newZIndex);
                break;
            // Casts the host's u field to ResultCallback and forwards the request code and result
            // unchanged; a u of any other type fails with ClassCastException.
            case 1 : ((ResultCallback) ((Bn) target).u).onResult(requestCode, (Serializable) payload);
                break;
            case 2 :
                CollageActivity collageActivity = (CollageActivity) target;
                SpinKitView spinKitView = (SpinKitView) payload;
                Intrinsics.checkNotNullParameter(collageActivity, "this$0");

                int requestCode = this.requestCode;
                // Any request code other than 1001 replaces the canvas background; 1001 adds the
                // selection as stickers.
                if(requestCode != 1001) {
                    if(collageActivity.selectedImages.isEmpty()) {
                        Toast.makeText(collageActivity, "No background image loaded.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first image is used, and the list is cleared right after, so a
                        // selection of three sets image 0 and drops images 1 and 2.
                        Bitmap firstBitmap = collageActivity.selectedImages.get(0);
                        collageActivity.selectedImages.clear();
                        ActivityBinding binding = collageActivity.binding;
                        if(binding == null) {
                            // The helper throws, so throw null is never reached; binding must be
                            // set before this runs.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.canvasEditor.setBackgroundBitmap(firstBitmap);

                        PopupWindow popupWindow = collageActivity.popupWindow;
                        if(popupWindow != null) {
                            // Dismissed only once a background was set; the empty-selection toast
                            // leaves the popup open.
                            popupWindow.dismiss();
                        }
                    }
                } else {
                    // Exactly one image becomes a single sticker; an empty list with 1001 matches
                    // neither branch and only hides the spinner.
                    if (collageActivity.selectedImages.size() == 1) {
                        ActivityBinding binding = collageActivity.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CanvasEditorView canvasEditorView = binding.canvasEditor;
                        Bitmap bitmap = (Bitmap) collageActivity.selectedImages.get(0);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "get(...)");
                        // The sticker layer is set up and made visible before the add; if
                        // stickerView is still null afterwards, the bitmap is skipped without
                        // error but the selection is still cleared.
                        canvasEditorView.clearSelection();
                        canvasEditorView.addStickerView();
                        if (canvasEditorView.stickerView != null) {
                            canvasEditorView.stickerView.setVisibility(View.VISIBLE);
                        }
                        Context context = canvasEditorView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        BitmapSticker bitmapSticker = new BitmapSticker(context, bitmap);
                        if (canvasEditorView.stickerView != null) {
                            canvasEditorView.stickerView.addSticker(bitmapSticker);
                        }
                        StickerViewCallback canvasEditorViewListener = canvasEditorView.listener;
                        if (canvasEditorViewListener != null) {
                            // The listener is notified even when no sticker was added.
                            canvasEditorViewListener.onStateChanged();
                        }
                        collageActivity.selectedImages.clear();
                    } else if (collageActivity.selectedImages.size() > 1) {
                        ArrayList<Bitmap> selectedImages = collageActivity.selectedImages;
                        // A mutable counter box passed by reference to the listener below, so the
                        // listener reads the increment made here; the list is not cleared in this
                        // branch.
                        Ref.IntRef imageCounter = new Ref.IntRef();
                        ActivityBinding binding = collageActivity.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.canvasEditor.setListener(new FontSelectListener(imageCounter, 9, collageActivity));
                        // Post-increment reads image 0 and leaves the counter at 1, so
                        // addBitmapSticker receives 1, not 0.
                        Bitmap firstBitmap = selectedImages.get(imageCounter.element++);
                        Intrinsics.checkNotNullExpressionValue(firstBitmap, "get(...)");
                        binding.canvasEditor.addBitmapSticker(firstBitmap, imageCounter.element);
                    }
                }
                // The spinner hides on every path, including an empty selection.
                spinKitView.setVisibility(View.GONE);
                break;
        }
    }
}
