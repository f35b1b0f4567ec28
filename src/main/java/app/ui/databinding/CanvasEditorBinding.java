/*
 * Finds the canvas editor screen's views by id in an inflated tree and passes them to
 * ActivityBinding's constructor. mapBindings returns a 20-slot array, and the private constructor
 * casts the slots it needs. It then clears the inherited rootLayout's tag, stores the binding on
 * the root and schedules a first rebind. dirtyFlags is the only mutable state, and after
 * construction this class reads and writes it only inside synchronized(this).
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellefen.libs.canvaseditor.CanvasEditorView;
import com.github.ybq.android.spinkit.SpinKitView;

@SuppressLint("RestrictedApi")
public final class CanvasEditorBinding extends ActivityBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         // Slot 0 is kept for the root layout. Slots 2, 12 and 17 are filled by mapBindings but
         // not passed on below.
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.canvasEditor, 1);
  sViewIdIndex.put(R.id.clBottomTools, 2);
  sViewIdIndex.put(R.id.ibAddBitmap, 3);
  sViewIdIndex.put(R.id.ibBackground, 4);
  sViewIdIndex.put(R.id.ibFrame, 5);
  sViewIdIndex.put(R.id.ibEditImage, 6);
  sViewIdIndex.put(R.id.ibAddText, 7);
  sViewIdIndex.put(R.id.ibPaint, 8);
  sViewIdIndex.put(R.id.clBrushPanel, 9);
  sViewIdIndex.put(R.id.ibBrushDone, 10);
  sViewIdIndex.put(R.id.ibBrushSize, 11);
  sViewIdIndex.put(R.id.clTopBar, 12);
  sViewIdIndex.put(R.id.ibUndo, 13);
  sViewIdIndex.put(R.id.ibRedo, 14);
  sViewIdIndex.put(R.id.ibSave, 15);
  sViewIdIndex.put(R.id.btnCancel, 16);
  sViewIdIndex.put(R.id.ivAppTitle, 17);
  sViewIdIndex.put(R.id.spinKit, 18);
  sViewIdIndex.put(R.id.ancherView, 19);
}
    /**
     * A value of -1 has every bit set. The constructor narrows it to 1, and any non-zero value
     * makes hasPendingBindings return true.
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

    public CanvasEditorBinding(@NonNull View root) {
        // 20 is the highest slot, 19, plus one; a smaller count would leave slot 19 outside the
        // array.
        this(root, mapBindings(null, root, 20, null, sViewIdIndex));
    }
    private CanvasEditorBinding(View root, Object[] bindings) {
        // Casts follow ActivityBinding's parameter order, not slot order; for example, slot 19
        // goes first and slot 0 fourth. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(root, (View) bindings[19], (CanvasEditorView) bindings[1], (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0], (Button) bindings[3], (Button) bindings[7], (ImageButton) bindings[16]
            , (Button) bindings[4], (Button) bindings[10], (Button) bindings[11], (Button) bindings[6]
            , (Button) bindings[5], (Button) bindings[8], (ImageButton) bindings[14], (Button) bindings[15]
            , (ImageButton) bindings[13], (SpinKitView) bindings[18]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The flag is raised after the views are stored, so requestRebind runs with it non-zero.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
