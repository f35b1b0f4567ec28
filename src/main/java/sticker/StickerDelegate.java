/*
 * Drawable sticker that also acts as a StickerListener, passing each touch down, move and up event
 * on to an optional listener. With no listener set, the events are dropped. It also carries a
 * fixed opacity and a border width.
 */
package sticker;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import config.StickerConstants;
import listener.StickerListener;

public final class StickerDelegate extends DrawableSticker implements StickerListener {
    /**
     * Public and mutable; may stay null, in which case touches go nowhere.
     */
    public StickerListener listener;

    public final int opacity;
    /**
     * Read from StickerConstants once per instance at construction.
     */
    public final float borderWidth = StickerConstants.borderWidth;

    public StickerDelegate(Drawable drawable, int opacity) {
        super(drawable);
        Intrinsics.checkNotNull(drawable);
        this.opacity = opacity;
    }

    @Override
    public void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
        if(listener != null) {
            listener.onStickerTouchDown(stickerView, event);
        }
    }

    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        if(listener != null) {
            listener.onStickerTouchUp(stickerView, event);
        }
    }

    @Override
    public void onStickerTouchMove(StickerView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
        if(listener != null) {
            listener.onStickerTouchMove(stickerView, event);
        }
    }

    public float lastX, lastY;
}
