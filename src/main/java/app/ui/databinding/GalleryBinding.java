/*
 * Binds the gallery layout. mapBindings fills ten slots from the id table, and the constructor
 * reads only slot 0, as the root LinearLayout, to clear its tag. The binding then attaches itself
 * to the root and schedules one rebind. None of the mapped child views is kept in a field.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

@SuppressLint("RestrictedApi")
public final class GalleryBinding extends LayoutBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.btnCancel, 1);
  sViewIdIndex.put(R.id.btnApply, 2);
  sViewIdIndex.put(R.id.ibSave, 3);
  sViewIdIndex.put(R.id.gpuImageView, 4);
  sViewIdIndex.put(R.id.separatorView, 5);
  sViewIdIndex.put(R.id.rvFilters, 6);
  sViewIdIndex.put(R.id.btnCrop, 7);
  sViewIdIndex.put(R.id.btnFilter, 8);
  // Ids map to slots 1 to 9 and slot 0 is the root, giving the count of 10 passed to mapBindings.
  sViewIdIndex.put(R.id.btnAutoRotate, 9);
}
    public long dirtyFlags = -1;
    @Override
    protected final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use. It reports
     * true from construction until the first executeBindings run.
     */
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

    public GalleryBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 10, null, sViewIdIndex));
    }
    private GalleryBinding(View root, Object[] bindings) {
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
