package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base for a list with a progress indicator. Fields are assigned once and never change.
 */
public abstract class RecyclerProgressBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SpinKitView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    public RecyclerProgressBaseBinding(View _root
        , RecyclerView recyclerView, SpinKitView progressView, View divider) {
        // No binding component and zero observed local fields.
        super(null, _root, 0);
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.divider = divider;
    }

    public static final int sDefaultFlag = 0;
}
