package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

@SuppressLint("RestrictedApi")
public final class ToolbarBinding extends ToolbarBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         // Eight views are located, but only slots 0, 2, 3, 5 and 7 are kept.
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(2131296896, 1);
  sViewIdIndex.put(2131296955, 2);
  sViewIdIndex.put(2131296563, 3);
  sViewIdIndex.put(2131296898, 4);
  sViewIdIndex.put(2131296564, 5);
  sViewIdIndex.put(2131296897, 6);
  sViewIdIndex.put(2131296565, 7);
  sViewIdIndex.put(2131296899, 8);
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
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public ToolbarBinding(@NonNull View root) {
        // An array of 9 covers slots 0 through 8.
        this(root, mapBindings(null, root, 9, null, sViewIdIndex));
    }
    private ToolbarBinding(View root, Object[] bindings) {
        // Slot 0 becomes rootLayout. The image buttons are slots 3, 5 and 7, and the divider is
        // slot 2.
        super(root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageButton) bindings[3], (ImageButton) bindings[5], (ImageButton) bindings[7]
            , (View) bindings[2]);
        // Cleared through the field, which the super constructor has already set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
