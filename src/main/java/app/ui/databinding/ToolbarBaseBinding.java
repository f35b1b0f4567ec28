/*
 * Holds the background_edit_layout views: the root ConstraintLayout, three image buttons and a
 * divider, each set once by a subclass. Its static inflate method returns whatever binding
 * DataBindingUtil maps to that layout, typed as this base class.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton firstImageButton;
    @NonNull
    public final ImageButton secondImageButton;
    @NonNull
    public final ImageButton thirdImageButton;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Arguments run rootLayout, then the three image buttons in first, second, third order, then
     * divider; subclasses must keep that order.
     */
    public ToolbarBaseBinding(View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, ImageButton firstImageButton
        , ImageButton secondImageButton, ImageButton thirdImageButton, View divider) {
        super(null, _root, 0);
        this.rootLayout = rootLayout;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.divider = divider;
    }

    /**
     * As a compile-time constant, its value is copied into any class that reads it.
     */
    public static final int sDefaultFlag = 0;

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

    // Inflates layout/background_edit_layout (R.layout.background_edit_layout) through the mapper, which picks the binding for its tag.
    public static ToolbarBaseBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent and false leave the returned root unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.background_edit_layout, null, false);
    }
}
