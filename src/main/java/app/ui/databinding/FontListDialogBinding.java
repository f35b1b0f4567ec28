/*
 * Maps the popup's views into a four-slot array, passes the list and divider to the shared base,
 * and tracks rebinds with one dirty flag. The layout binds no expressions, so a rebind only clears
 * the flag.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.collagic.R;

/** Binding for font_list_dialog: the font list and its divider, like the other list popups. */
@SuppressLint("RestrictedApi")
public final class FontListDialogBinding extends RecyclerPlainBaseBinding {

    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.tvDialogTitle, 1);
        sViewIdIndex.put(R.id.viewDivider, 2);
        // Slot 0 is the root, so the array needs 4 slots.
        sViewIdIndex.put(R.id.rvFonts, 3);
    }

    /**
     * Starts as all bits set, so the binding reports pending bindings before the constructor
     * resets it to 1.
     */
    public long dirtyFlags = -1;

    @Override
    protected final void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so executing only marks the binding clean.
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true until the next executeBindings clears this.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public FontListDialogBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 4, null, sViewIdIndex));
    }

    private FontListDialogBinding(View root, Object[] bindings) {
        // Slot 3 is rvFonts and slot 2 is the divider; the title in slot 1 is not kept.
        super(root, (RecyclerView) bindings[3], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
