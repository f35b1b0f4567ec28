/*
 * Builds the list dialog binding from an inflated tree. mapBindings fills four slots by id, and
 * the constructor passes slots 3 and 2 as recyclerView and divider. It then clears the root
 * ConstraintLayout's tag, stores itself on the root and schedules a rebind. Slot 1 is found but
 * not kept.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("RestrictedApi")
public final class RecyclerListBinding extends RecyclerListBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.tvDialogTitle, 1);
  sViewIdIndex.put(R.id.viewDivider, 2);
  sViewIdIndex.put(R.id.rvEmoji, 3);
}
    /**
     * The initializer runs after the super constructor returns. The field therefore reads 0 while
     * ViewDataBinding is being built, and -1 until the constructor body sets 1.
     */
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
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public RecyclerListBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 4, null, sViewIdIndex));
    }
    private RecyclerListBinding(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[3]
            , (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
