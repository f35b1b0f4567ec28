/*
 * Shared parent for layouts with no variables and no observed fields. Subclasses pass the binding
 * component, root and field count straight to ViewDataBinding and find their views themselves.
 */
package app.ui.databinding;

import android.view.View;

public abstract class LayoutBaseBinding extends androidx.databinding.ViewDataBinding {

    public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }
}
