package app.ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleFactory {

    public static Drawable create(Context context, int inset) {
        return buildRipple(context, inset);
    }

    /**
     * Builds a ripple masked by a white oval inset by the given amount on every side. The mask
     * only clips, so its white is never shown.
     */
    private static Drawable buildRipple(Context context, int inset) {
        // Create a GradientDrawable with a circle shape
        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setColor(Color.WHITE);  // Base color
        circleDrawable.setShape(GradientDrawable.OVAL); // Circular shape

        // Inset the circle by the same amount on every side
        InsetDrawable insetDrawable = new InsetDrawable(circleDrawable, inset, inset, inset, inset);

        // Stays transparent unless the theme attribute resolves, which leaves the ripple
        // invisible.
        ColorStateList rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);

        // Theme-aware color, transparent if the attribute is not set
        TypedValue tv = MaterialAttributes.resolve(context, 2130968837);
        if (tv != null) {
            // A resource id gives a colour state list; without one, the raw data is used as a
            // single colour. A null list keeps the transparent default.
            ColorStateList color = tv.resourceId != 0 ? ContextCompat.getColorStateList(context, tv.resourceId) : ColorStateList.valueOf(tv.data);
            if (color != null) rippleColor = color;
        }

        return new RippleDrawable(rippleColor, null, insetDrawable);
    }
}
