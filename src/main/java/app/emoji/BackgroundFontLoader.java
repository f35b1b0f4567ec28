package app.emoji;

import android.content.Context;

/**
 * Holds the context the EmojiCompat font is loaded for (DispatchRunnable kind 1).
 */
public final class BackgroundFontLoader {
    public final Context context;

    public BackgroundFontLoader(Context context) {
        this.context = context;
    }
}
