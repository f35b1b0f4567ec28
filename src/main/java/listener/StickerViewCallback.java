package listener;

import sticker.BitmapSticker;
import sticker.TextSticker;

/**
 * Listener of CanvasEditorView: told whenever the layers or the sticker being placed change (a
 * stroke finished, a sticker added or laid down, a layer taken up for editing).
 */
public interface StickerViewCallback {
    void onStateChanged();

    /** Layer menu "Edit text" on a text sticker; the screen opens its text panel. */
    default void onEditText(TextSticker sticker) {
    }

    /** Layer menu "Edit this image" on a bitmap sticker; the screen opens the image editor. */
    default void onEditImage(BitmapSticker sticker) {
    }
}
