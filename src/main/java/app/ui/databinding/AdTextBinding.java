/*
 * Builds the text ad binding from an inflated view tree. mapBindings fills a six-slot array using
 * the id table, and the private constructor casts the slots into the base fields. It then clears
 * the root's tag and stores the binding on the root. dirtyFlags tracks one pending rebind: the
 * constructor and invalidateAll set it, and executeBindings clears it without writing to any view.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressLint("RestrictedApi")
public final class AdTextBinding extends AdTextBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         // Each value is a slot in the array mapBindings returns. Slot 0 is left out and is read
         // below as the root layout.
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.tvShareTitle, 1);
  sViewIdIndex.put(R.id.viewAdContainer, 2);
  sViewIdIndex.put(R.id.ivShareImage, 3);
  sViewIdIndex.put(R.id.adView, 4);
  sViewIdIndex.put(R.id.btnShareClose, 5);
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

    public AdTextBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, sViewIdIndex));
    }
    private AdTextBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 becomes adView, 5
        // closeButton, 3 iconView, 1 titleView and 2 adContainer.
        super(root, (com.google.android.gms.ads.AdView) bindings[4]
            , (Button) bindings[5], (ImageView) bindings[3], (TextView) bindings[1]
            , (FrameLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
