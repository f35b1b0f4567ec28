/*
 * Chooses one ViewHelper implementation by SDK level when the class loads, and routes frame and
 * visibility changes on views through it.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import app.view.compat.ViewHelper;

public abstract class ViewUtils {

    public static ViewHelper impl;
    public static final ViewProperty translationAlpha = new ViewProperty(5, Float.class, "translationAlpha");

    static {
        // Checks run from newest to oldest: API 29 and up gets ViewHelperApi29, 23 to 28 gets
        // ViewHelperApi23, 22 gets ViewHelperApi22, and anything older gets the base ViewHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewHelperApi29(1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new ViewHelperApi23(1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewHelperApi22(1);
        } else {
            impl = new ViewHelper(1);
        }
        new ViewProperty(6, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setViewFrame(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int i) {
        impl.setViewVisibility(view, i);
    }
}
