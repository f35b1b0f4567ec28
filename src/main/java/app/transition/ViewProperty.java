/*
 * Routes get and set by the kind field, with kind 5 through ViewUtils.impl and any other kind to
 * the view's clip bounds.
 */
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * The view properties transitions animate: kind 5 the transition alpha (ViewUtils.impl), kind 6 the
 * clip bounds.
 */
public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public ViewProperty(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        if (kind == 5) {
            return ViewUtils.impl.getViewAlpha(view);
        }
        // Every kind other than 5 lands here, not only kind 6.
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) {
            // Kind 5 needs a Float and the others a Rect, and any other type throws
            // ClassCastException.
            ViewUtils.impl.setViewAlpha(view, (Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
