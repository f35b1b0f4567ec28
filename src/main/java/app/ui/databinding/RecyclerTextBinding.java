package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("RestrictedApi")
public final class RecyclerTextBinding extends RecyclerTextBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         // Slot 2 is read as divider and slot 3 as recyclerView. Slot 1 is not kept.
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(2131296896, 1);
  sViewIdIndex.put(2131296955, 2);
  sViewIdIndex.put(2131296791, 3);
}
    public long dirtyFlags = -1;
    @Override
    public final void S() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean T() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public RecyclerTextBinding(@NonNull View root) {
        // An array of 4 covers slots 0 through 3.
        this(root, androidx.databinding.ViewDataBinding.W(root, 4, sViewIdIndex));
    }
    private RecyclerTextBinding(View root, Object[] bindings) {
        // The argument order is recyclerView (slot 3) and then divider (slot 2).
        super(root, (RecyclerView) bindings[3]
            , (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before X, so X runs with a non-zero flag.
                dirtyFlags = 1;
        }
        X();
    }

}
