/*
 * Shared state of WrappedRippleDrawable: the shape drawable it delegates to and whether the ripple
 * is currently drawn.
 */
package app.ui.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public boolean isActive;
    public MaterialShapeDrawable delegate;

    /**
     * A copy takes a new delegate from the source delegate's constant state, so changes to one
     * copy's delegate do not reach the other; the source's delegate must not be null.
     */
    public RippleConstantState(RippleConstantState state) {
        this.delegate = (MaterialShapeDrawable) state.delegate.getConstantState().newDrawable();
        this.isActive = state.isActive;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // Every new drawable gets its own copy of this state instead of sharing it.
        return new WrappedRippleDrawable(new RippleConstantState(this));
    }

    /**
     * Leaves delegate null, so it must be set before drawing or copying.
     */
    public RippleConstantState() {
    }
}
