/*
 * Drawable that shows its delegate shape only while its view is enabled and also focused, pressed
 * or hovered. The delegate and the on/off flag live in a RippleConstantState. State changes
 * recompute the flag through RippleUtils.isInteractive, while bounds, alpha, colour filter, shape
 * and tint go straight to the delegate.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class WrappedRippleDrawable extends Drawable implements Shapeable, TintAwareDrawable {
    /**
     * Shared with other drawables made from the same constant state until mutate replaces it with
     * a copy.
     */
    public RippleConstantState state;

    public WrappedRippleDrawable(RippleConstantState state) {
        this.state = state;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Draws nothing while inactive, so the delegate appears only during interaction.
        if (state.isActive) state.delegate.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Touches the delegate so a missing one fails here; the opacity reported is always -3,
        // PixelFormat.TRANSLUCENT, whatever the delegate's colour.
        state.delegate.getClass();
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        // Returning true makes the framework pass view state changes to onStateChange.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Replaces the shared state with a private copy, so later tint or flag changes stay with
        // this drawable.
        state = new RippleConstantState(state);
        return this;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The delegate must share these bounds because draw paints it directly on the same canvas.
        state.delegate.setBounds(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] states) {
        boolean onStateChange = super.onStateChange(states);
        // The delegate gets every state set, so its own colour states stay current.
        if (state.delegate.setState(states)) onStateChange = true;
        boolean isInteractive = RippleUtils.isInteractive(states);
        // A change in the active flag returns true so the drawable is redrawn, for instance when
        // pressed is added to an enabled state.
        if (state.isActive != isInteractive) {
            state.isActive = isInteractive;
            return true;
        }
        // Otherwise reports whether the base class or the delegate changed.
        return onStateChange;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        state.delegate.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        state.delegate.setColorFilter(colorFilter);
    }

    @Override // Shapeable
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.delegate.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override // Shapeable
    public final ShapeAppearanceModel getShapeAppearanceModel() {
        return state.delegate.getShapeAppearanceModel();
    }

    @Override // TintAwareDrawable
    public final void setTint(int tint) {
        state.delegate.setTint(tint);
    }

    @Override // TintAwareDrawable
    public final void setTintList(ColorStateList colorStateList) {
        state.delegate.setTintList(colorStateList);
    }

    @Override // TintAwareDrawable
    public final void setTintMode(PorterDuff.Mode mode) {
        state.delegate.setTintMode(mode);
    }
}
