/*
 * Checks RippleFactory and WrappedRippleDrawable with its RippleConstantState. The factory's
 * drawable must be a RippleDrawable with an oval mask, tinted with the theme's
 * colorControlHighlight. The wrapper's shared state must turn active only while the drawable is
 * both enabled and pressed. mutate must give the drawable its own state and its own delegate.
 */
package app.ui.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.R;
import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RippleTest {

    @Test
    public void createGivesOvalRippleInThemeHighlight() {
        // The AppCompat light theme provides the colorControlHighlight that the expected colour is
        // resolved from.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        RippleDrawable ripple = (RippleDrawable) RippleFactory.create(context, 6);

        // R is android.R here, so this is the platform mask layer id.
        InsetDrawable mask = (InsetDrawable) ripple.findDrawableByLayerId(R.id.mask);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) mask.getDrawable()).getShape());
        TypedValue highlight = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlHighlight, highlight, true);
        ColorStateList expected = ContextCompat.getColorStateList(context, highlight.resourceId);
        // The ripple colour has no public getter, so it is read by reflection from the private
        // mState.mColor field.
        ColorStateList color = ReflectionHelpers.getField(ReflectionHelpers.getField(ripple, "mState"), "mColor");
        // Only the default colours are compared, and colours for other states are not checked.
        assertEquals(expected.getDefaultColor(), color.getDefaultColor());
    }

    @Test
    public void wrappedRippleShowsOnlyWhileEnabledAndInteractive() {
        RippleConstantState state = new RippleConstantState();
        state.delegate = new MaterialShapeDrawable();
        WrappedRippleDrawable drawable = new WrappedRippleDrawable(state);

        // setState reports a change for enabled plus pressed, and the shared state turns active.
        assertTrue(drawable.setState(new int[]{R.attr.state_enabled, R.attr.state_pressed}));
        assertTrue(state.isActive);
        // Enabled alone is not interactive, so the state turns inactive again.
        drawable.setState(new int[]{R.attr.state_enabled});
        assertFalse(state.isActive);

        // After mutate, the drawable no longer shares its constant state or its delegate with the
        // original state object.
        drawable.mutate();
        assertNotSame(state, drawable.getConstantState());
        assertNotSame(state.delegate, ((RippleConstantState) drawable.getConstantState()).delegate);
    }
}
