package listener;

import android.view.MotionEvent;

import sticker.StickerView;

/**
 * Touch events of a sticker icon (StickerDelegate), handed on by the StickerView that shows it.
 */
public interface StickerListener {
    void onStickerTouchDown(StickerView stickerView, MotionEvent event);

    void onStickerTouchMove(StickerView stickerView, MotionEvent event);

    void onStickerTouchUp(StickerView stickerView, MotionEvent event);
}
