/*
 * Holds the progress indicator, RecyclerView and divider of the background image list dialog, set
 * once in the constructor by a subclass. The static inflate method returns the binding
 * DataBindingUtil maps to that layout, typed as this base class.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class RecyclerProgressBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SpinKitView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    /**
     * The constructor order is recyclerView, progressView, divider, which differs from the field
     * declaration order; subclasses must pass arguments in this order.
     */
    public RecyclerProgressBaseBinding(View _root
        , RecyclerView recyclerView, SpinKitView progressView, View divider) {
        super(null, _root, 0);
        this.recyclerView = recyclerView;
        this.progressView = progressView;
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

    // Inflates layout/background_image_list_dialog (R.layout.background_image_list_dialog) through the mapper, which picks the binding for its tag.
    public static RecyclerProgressBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The root comes back unattached because false is passed with a null parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.background_image_list_dialog, null, false);
    }
}
