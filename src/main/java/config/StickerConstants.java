package config;

public final class StickerConstants {
    /** Radius in pixels of the icons drawn on the corners of the selected sticker. */
    public static float borderWidth = 30f;

    private StickerConstants() {
    }
}
