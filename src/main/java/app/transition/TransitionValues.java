/*
 * Holds one view and the property values captured for it, plus a list of targeted transitions.
 * Equality and hashing use the view's identity and the values map, and ignore that list.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Consistent with equals: equal values maps and the same view give the same hash. The view
        // must be non-null, or this throws NullPointerException.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n");
        String text = sb.toString() + "    view = " + this.view + "\n" + "    values:";
        for (String key : (Set<String>) values.keySet()) {
            text = text + "    " + key + ": " + values.get(key) + "\n";
        }
        return text;
    }
}
