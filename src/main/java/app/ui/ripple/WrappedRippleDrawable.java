package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeAware;
import shape.ShapeModel;
import tint.TintAware;

/**
 * Draws its shaped delegate only while enabled and also focused, pressed or hovered. Shape, tint,
 * alpha and colour filter all pass through to the delegate.
 */
public final class WrappedRippleDrawable extends Drawable implements ShapeAware, TintAware {
    public RippleConstantState state;

    public WrappedRippleDrawable(RippleConstantState state) {
        this.state = state;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (state.isActive) state.delegate.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable.ConstantState getConstantState() {
        // Drawables built from this state share isActive and the delegate until mutate is called.
        return state;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        state.delegate.getClass();
        // -3 is PixelFormat.TRANSLUCENT, fixed whatever the delegate holds.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        // Must stay true, or onStateChange is never called and the ripple never shows.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Each call copies the state again and detaches this drawable from any state it shared.
        state = new RippleConstantState(state);
        return this;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        state.delegate.setBounds(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] states) {
        boolean onStateChange = super.onStateChange(states);
        if (state.delegate.setState(states)) onStateChange = true;
        // A change in the delegate's state or in the active flag both return true, so the view
        // redraws.
        boolean isInteractive = RippleUtils.isInteractive(states);
        if (state.isActive != isInteractive) {
            state.isActive = isInteractive;
            return true;
        }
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

    @Override // shape.ShapeAware
    public final void setShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
        state.delegate.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override // tint.TintAware
    public final void setTint(int tint) {
        state.delegate.setTint(tint);
    }

    @Override // tint.TintAware
    public final void setTintList(ColorStateList colorStateList) {
        state.delegate.setTintList(colorStateList);
    }

    @Override // tint.TintAware
    public final void setTintMode(PorterDuff.Mode mode) {
        state.delegate.setTintMode(mode);
    }
}
