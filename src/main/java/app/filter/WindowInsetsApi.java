/*
 * Static pass-throughs to the WindowInsetsAnimation constructors and
 * WindowInsets.Builder.setInsets. These arrive in API level 30, so callers must check the SDK
 * level first. doNothing has an empty body.
 */
package app.filter;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsApi {
    public static void doNothing() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setInsets(WindowInsets.Builder windowInsetsBuilder, int typeMask, Insets insets) {
        windowInsetsBuilder.setInsets(typeMask, insets);
    }
}
