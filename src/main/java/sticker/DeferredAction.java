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

/**
 * There are three actions in one Runnable. Each constructor fixes kind, and run() casts target and
 * payload according to kind, so the two must match.
 */
public final class DeferredAction implements Runnable {
    // selects which of the three deferred actions run() performs
    public final int kind;
    public final int requestCode;
    public final Object payload;
    public final Object target;

    public DeferredAction(StickerView stickerView, BitmapSticker sticker, int newZIndex) {
        this.kind = 0;
        this.target = stickerView;
        this.payload = sticker;
        // For kind 0, requestCode carries the z-index.
        this.requestCode = newZIndex;
    }

    public DeferredAction(Bn actCompat, int requestCode, Serializable serializable) {
        kind = 1;
        this.target = actCompat;
        this.requestCode = requestCode;
        this.payload = serializable;
    }

    public DeferredAction(int requestCode, CollageActivity toolbarActivity, SpinKitView spinKitView) {
        kind = 2;
        this.requestCode = requestCode;
        this.target = toolbarActivity;
        this.payload = spinKitView;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 :
                StickerView stickerView = (StickerView) target;
                BitmapSticker sticker = (BitmapSticker) payload;
                int newZIndex = requestCode;
                Intrinsics.checkNotNullParameter(stickerView, "this$0");
                stickerView.addSticker(sticker, newZIndex);
                break;
            // The target's u field is cast to ResultCallback. Any other type there throws
            // ClassCastException.
            case 1 : ((ResultCallback) ((Bn) target).u).onResult(requestCode, (Serializable) payload);
                break;
            case 2 :
                CollageActivity toolbarActivity = (CollageActivity) target;
                SpinKitView spinKitView = (SpinKitView) payload;
                Intrinsics.checkNotNullParameter(toolbarActivity, "this$0");

                int requestCode = this.requestCode;
                // Any code other than 1001 makes the first selected image the background. The code
                // 1001 adds the selection as stickers instead.
                if(requestCode != 1001) {
                    if(toolbarActivity.selectedImages.isEmpty()) {
                        Toast.makeText(toolbarActivity, "No background image loaded.", Toast.LENGTH_SHORT).show();
                    } else {
                        Bitmap firstBitmap = toolbarActivity.selectedImages.get(0);
                        // The whole list is cleared, so images after the first are discarded.
                        toolbarActivity.selectedImages.clear();
                        ActivityBinding binding = toolbarActivity.binding;
                        // binding must be set before this runs. Otherwise this branch throws.
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.canvasEditor.setBackgroundBitmap(firstBitmap);

                        PopupWindow popupWindow = toolbarActivity.popupWindow;
                        if(popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                } else {
                    if (toolbarActivity.selectedImages.size() == 1) {
                        ActivityBinding binding2 = toolbarActivity.binding;
                        if(binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CanvasEditorView canvasEditorView = binding2.canvasEditor;
                        Bitmap bitmap = (Bitmap) toolbarActivity.selectedImages.get(0);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "get(...)");
                        canvasEditorView.getClass();
                        canvasEditorView.clearSelection();
                        // addStickerView runs before stickerView is read. If that field is still
                        // null, the sticker is skipped.
                        canvasEditorView.addStickerView();
                        StickerView stickerView1 = canvasEditorView.stickerView;
                        if (stickerView1 != null) {
                            // 0 is View.VISIBLE.
                            stickerView1.setVisibility(View.VISIBLE);
                        }
                        Context context = canvasEditorView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        BitmapSticker bitmapSticker = new BitmapSticker(context, bitmap);
                        StickerView stickerView2 = canvasEditorView.stickerView;
                        if (stickerView2 != null) {
                            stickerView2.addSticker(bitmapSticker);
                        }
                        StickerViewCallback canvasEditorViewListener = canvasEditorView.listener;
                        if (canvasEditorViewListener != null) {
                            canvasEditorViewListener.onStateChanged();
                        }
                        toolbarActivity.selectedImages.clear();
                    } else if (toolbarActivity.selectedImages.size() > 1) {
                        ArrayList<Bitmap> arrayList = toolbarActivity.selectedImages;
                        Ref.IntRef imageCounter = new Ref.IntRef();
                        ActivityBinding binding3 = toolbarActivity.binding;
                        if(binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener is installed before the first add, so it observes that add
                        // and shares imageCounter.
                        binding3.canvasEditor.setListener(new FontSelectListener(imageCounter, 9, toolbarActivity));
                        ActivityBinding binding4 = toolbarActivity.binding;
                        if(binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The post-increment takes the bitmap at the counter's current index and
                        // passes the next index to addBitmapSticker. This branch leaves the list
                        // uncleared.
                        Bitmap bitmap2 = arrayList.get(imageCounter.element++);
                        Intrinsics.checkNotNullExpressionValue(bitmap2, "get(...)");
                        binding4.canvasEditor.addBitmapSticker(bitmap2, imageCounter.element);
                    }
                }
                // 8 is View.GONE. The spinner hides on every path, including an empty selection.
                spinKitView.setVisibility(View.GONE);
                break;
        }
    }
}
