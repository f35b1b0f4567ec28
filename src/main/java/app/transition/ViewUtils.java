package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import app.view.compat.ViewHelper;

public abstract class ViewUtils {

    public static ViewHelper impl;
    public static final ViewProperty translationAlpha = new ViewProperty(5, Float.class, "translationAlpha");

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            impl = new ViewHelperApi29(1);
        } else if (i >= 23) {
            impl = new ViewHelperApi23(1);
        } else if (i >= 22) {
            impl = new ViewHelperApi22(1);
        } else {
            impl = new ViewHelper(1);
        }
        new ViewProperty(6, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        impl.setViewFrame(view, i, i2, i3, i4);
    }

    public static void setTransitionVisibility(View view, int i) {
        impl.setViewVisibility(view, i);
    }
}
