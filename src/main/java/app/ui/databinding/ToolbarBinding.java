/*
 * Builds the background edit binding from an inflated tree. mapBindings fills nine slots from the
 * id table: slot 0 becomes rootLayout, slots 3, 5 and 7 the three image buttons, and slot 2 the
 * divider. The root's tag is cleared, the binding is stored on the root, and a first rebind is
 * scheduled that only resets dirtyFlags.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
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
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.tvDialogTitle, 1);
  sViewIdIndex.put(R.id.viewDivider, 2);
  sViewIdIndex.put(R.id.ibBgColor, 3);
  sViewIdIndex.put(R.id.tvLabelStart, 4);
  sViewIdIndex.put(R.id.ibBgCloud, 5);
  sViewIdIndex.put(R.id.tvLabelCenter, 6);
  sViewIdIndex.put(R.id.ibBgGallery, 7);
  // Slots 1, 4, 6 and 8 are mapped but not kept; slot 8 is the highest, hence the count of 9.
  sViewIdIndex.put(R.id.tvLabelEnd, 8);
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
     * Raises the flag under the lock and then asks for a rebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public ToolbarBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 9, null, sViewIdIndex));
    }
    private ToolbarBinding(View root, Object[] bindings) {
        super(root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageButton) bindings[3], (ImageButton) bindings[5], (ImageButton) bindings[7]
            , (View) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
