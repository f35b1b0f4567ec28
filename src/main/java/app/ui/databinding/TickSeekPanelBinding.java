/*
 * Creates the brush panel binding. mapBindings fills eight slots from the id table, and slots 0,
 * 7, 3, 5 and 2 become the root layout, input, clear button, seek bar and divider. The root's tag
 * is cleared before the binding stores itself on the root. A first rebind is then scheduled, and
 * it only resets dirtyFlags.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.warkiz.tickseekbar.TickSeekBar;

@SuppressLint("RestrictedApi")
public final class TickSeekPanelBinding extends TickSeekPanelBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.tvDialogTitle, 1);
  sViewIdIndex.put(R.id.viewDivider, 2);
  sViewIdIndex.put(R.id.ibBrushColor, 3);
  sViewIdIndex.put(R.id.tvLabelStart, 4);
  sViewIdIndex.put(R.id.seekBrushSize, 5);
  sViewIdIndex.put(R.id.tvLabelEnd, 6);
  // The ids reach slot 7, so mapBindings is given 8. Slots 1, 4 and 6 are found but not kept.
  sViewIdIndex.put(R.id.etBrushSize, 7);
}
    public long dirtyFlags = -1;
    @Override
    protected final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    /**
     * True while dirtyFlags is non-zero, for example from construction until the scheduled
     * executeBindings runs.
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

    public TickSeekPanelBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 8, null, sViewIdIndex));
    }
    private TickSeekPanelBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0]
            , (EditText) bindings[7], (ImageButton) bindings[3], (TickSeekBar) bindings[5]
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
