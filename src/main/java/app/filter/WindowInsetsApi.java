package app.filter;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Each method forwards to one platform call. WindowInsetsAnimation and
 * WindowInsets.Builder.setInsets need API 30, so callers must check the level first.
 */
public abstract class WindowInsetsApi {
    public static void doNothing() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void setInsets(WindowInsets.Builder windowInsetsBuilder, int i, Insets insets) {
        windowInsetsBuilder.setInsets(i, insets);
    }
}
