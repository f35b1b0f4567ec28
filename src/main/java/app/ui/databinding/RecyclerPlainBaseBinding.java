package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a list and a divider. Both are assigned once.
 */
public abstract class RecyclerPlainBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    public RecyclerPlainBaseBinding(View _root
        , RecyclerView recyclerView, View divider) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public static final int sDefaultFlag = 0;
}
