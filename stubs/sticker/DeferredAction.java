// TEMPORARY staging stand-in, not an SDK stub: src/main/java/sticker/DeferredAction.java (the real
// class, all kinds) is in staging.excludes until the collage classes its kind 2 uses compile
// (CollageActivity, ActivityBinding, callback.FontSelectListener, SpinKitView). This copy holds
// kinds 0 and 1 of it so CanvasEditorView compiles meanwhile. Delete this file and the exclude
// line together.
package sticker;

import com.google.android.gms.internal.ads.Bn;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import result.ResultCallback;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final int requestCode;
    public final Object payload;
    public final Object target;

    public DeferredAction(StickerView stickerView, BitmapSticker sticker, int newZIndex) {
        this.kind = 0;
        this.target = stickerView;
        this.payload = sticker;
        this.requestCode = newZIndex;
    }

    public DeferredAction(Bn actCompat, int requestCode, Serializable serializable) {
        kind = 1;
        this.target = actCompat;
        this.requestCode = requestCode;
        this.payload = serializable;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 :
                StickerView stickerView = (StickerView) target;
                Intrinsics.checkNotNullParameter(stickerView, "this$0");
                stickerView.addSticker((BitmapSticker) payload, requestCode);
                break;
            case 1 : ((ResultCallback) ((Bn) target).u).onResult(requestCode, (Serializable) payload);
                break;
        }
    }
}
