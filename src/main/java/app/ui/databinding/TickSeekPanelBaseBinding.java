/*
 * Holds the views of the brush_edit_layout panel: the root ConstraintLayout, an EditText, a clear
 * ImageButton, a TickSeekBar and a divider. Each is stored once from a subclass's constructor
 * call. The static inflate method hands back the binding DataBindingUtil maps to that layout,
 * typed as this base class.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.warkiz.tickseekbar.TickSeekBar;

public abstract class TickSeekPanelBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TickSeekBar tickSeekBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View divider;

    /**
     * Subclasses must pass arguments as rootLayout, inputText, clearButton, tickSeekBar, divider,
     * which is not the field declaration order.
     */
    public TickSeekPanelBaseBinding(View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, EditText inputText
        , ImageButton clearButton, TickSeekBar tickSeekBar, View divider) {
        super(null, _root, 0);
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.tickSeekBar = tickSeekBar;
        this.divider = divider;
    }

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

    // Inflates layout/brush_edit_layout (R.layout.brush_edit_layout) through the mapper, which picks the binding for its tag.
    public static TickSeekPanelBaseBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent and no attaching, the inflated root is returned on its own.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.brush_edit_layout, null, false);
    }
}
