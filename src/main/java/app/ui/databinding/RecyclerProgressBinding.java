/*
 * Turns an inflated background list tree into a binding. mapBindings fills five slots by id, and
 * slots 3, 4 and 2 become recyclerView, progressView and divider. The root ConstraintLayout's tag
 * is cleared before the binding is stored on the root. dirtyFlags then marks one rebind, which
 * clears it and touches no view.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

@SuppressLint("RestrictedApi")
public final class RecyclerProgressBinding extends RecyclerProgressBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.tvDialogTitle, 1);
  sViewIdIndex.put(R.id.viewDivider, 2);
  sViewIdIndex.put(R.id.rvBackgrounds, 3);
  // Slot 1 is filled by mapBindings but not passed to the base class.
  sViewIdIndex.put(R.id.spinKit, 4);
}
    public long dirtyFlags = -1;
    @Override
    protected final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    /**
     * Setting 1 inside the lock before requestRebind means any executeBindings that runs
     * afterwards sees work to clear.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public RecyclerProgressBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 5, null, sViewIdIndex));
    }
    private RecyclerProgressBinding(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[3], (SpinKitView) bindings[4]
            , (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
