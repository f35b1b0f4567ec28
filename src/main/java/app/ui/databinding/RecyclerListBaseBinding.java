/*
 * Holds a list dialog's RecyclerView and divider, set once by a subclass. Its inflate method
 * returns whichever binding DataBindingUtil maps to the emoji list layout.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    public RecyclerListBaseBinding(View _root
        , RecyclerView recyclerView, View divider) {
        super(null, _root, 0);
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public static final int sDefaultFlag = 0;

    /**
     * Returns false for every id, so a caller trying to set a variable learns it was not accepted.
     */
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

    // Inflates layout/emoji_list_dialog (R.layout.emoji_list_dialog) through the mapper, which picks the binding for its tag.
    public static RecyclerListBaseBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent and false leave the root detached; the caller must add it to a window or
        // view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.emoji_list_dialog, null, false);
    }
}
