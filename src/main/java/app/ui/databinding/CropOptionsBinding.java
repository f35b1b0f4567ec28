/*
 * Binds the crop options layout but keeps none of its child views. A six-slot array is filled from
 * the id table, and only the root LinearLayout in slot 0 is used, to clear its tag. The binding is
 * stored on the root before a first rebind is scheduled.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

@SuppressLint("RestrictedApi")
public final class CropOptionsBinding extends LayoutBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.btnCancel, 1);
  sViewIdIndex.put(R.id.btnDone, 2);
  sViewIdIndex.put(R.id.cropImageView, 3);
  sViewIdIndex.put(R.id.separatorView, 4);
  // Slot 5 is the highest, so the array size passed to mapBindings is 6.
  sViewIdIndex.put(R.id.btnAutoRotate, 5);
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
     * Sets the flag under the lock first, then calls requestRebind outside it, so the scheduled
     * executeBindings finds a non-zero value to clear.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public CropOptionsBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, sViewIdIndex));
    }
    private CropOptionsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
