/*
 * Helpers for ripple drawables: one checks a ripple colour list, and the other decides from a
 * state set whether a ripple should show.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
    public static final String TAG = RippleUtils.class.getSimpleName();
    /**
     * State set used to read the colour a list gives for a view that is enabled and pressed.
     */
    public static final int[] enabledPressedStates = new int[]{
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    public static ColorStateList ensureNonTransparent(ColorStateList colorStateList) {
        // A null list becomes a fully transparent one, so callers always get a usable list.
        if (colorStateList == null) return ColorStateList.valueOf(Color.TRANSPARENT);
        int sdkInt = Build.VERSION.SDK_INT;
        // Only on API 22 to 27, a transparent default colour paired with a visible pressed colour
        // logs a warning; either way the list is returned unchanged.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdkInt <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(enabledPressedStates, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    /**
     * True only when the set holds state_enabled and at least one of focused, pressed or hovered,
     * e.g. {enabled, pressed} gives true, while {pressed} alone or {enabled} alone gives false.
     */
    public static boolean isInteractive(int[] states) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }
}
