package app.ui.databinding;

import com.sellefen.collagic.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Base for the text panel (text_edit_layout): the text, its size, colour, font and alignment. Fields are
 * assigned once.
 */
public abstract class TextPanelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageButton alignButton;
    @NonNull
    public final ImageButton colorButton;
    @NonNull
    public final ImageButton fontButton;
    @NonNull
    public final TickSeekBar tickSeekBar;
    @NonNull
    public final View divider;

    public TextPanelBinding(View _root
        , ConstraintLayout rootLayout, EditText inputText, ImageButton alignButton
        , ImageButton colorButton, ImageButton fontButton, TickSeekBar tickSeekBar, View divider) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.alignButton = alignButton;
        this.colorButton = colorButton;
        this.fontButton = fontButton;
        this.tickSeekBar = tickSeekBar;
        this.divider = divider;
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

    // Inflates layout/text_edit_layout (R.layout.text_edit_layout) through the mapper, which picks the binding for its tag.
    public static TextPanelBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.text_edit_layout, null, false);
    }
}
