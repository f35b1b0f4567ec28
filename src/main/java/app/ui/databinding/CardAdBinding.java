/*
 * Turns an inflated ad card tree into the banner binding. mapBindings fills an eleven-slot array,
 * and the private constructor casts the slots into the AdBannerBaseBinding fields. It then clears
 * the tags it read and attaches itself to the root. dirtyFlags marks a pending rebind until
 * executeBindings clears it.
 */
package app.ui.databinding;

import com.sellefen.collagic.R;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressLint("RestrictedApi")
public final class CardAdBinding extends AdBannerBaseBinding  {
    
    // view id -> slot in the mapped bindings array
    public static final SparseIntArray sViewIdIndex;
    
    static {
         // Slot 1 has no id entry, so mapBindings locates that view by its tag rather than its id,
         // which is why bottomContainer's tag is cleared below. Slots 3 and 4 are filled but not
         // passed to the base class.
         sViewIdIndex = new SparseIntArray();
  sViewIdIndex.put(R.id.lineDivider, 2);
  sViewIdIndex.put(R.id.ivIntroLogo, 3);
  sViewIdIndex.put(R.id.tvIntroTitle, 4);
  sViewIdIndex.put(R.id.languageSpinner, 5);
  sViewIdIndex.put(R.id.btnSecond, 6);
  sViewIdIndex.put(R.id.btnThird, 7);
  sViewIdIndex.put(R.id.btnFirst, 8);
  sViewIdIndex.put(R.id.adContainer, 9);
  sViewIdIndex.put(R.id.adView, 10);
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

    public CardAdBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 11, null, sViewIdIndex));
    }
    private CardAdBinding(View root, Object[] bindings) {
        // bindings[1] becomes bottomContainer and bindings[2] the divider. The three buttons come
        // from slots 8, 6 and 7, in first, second, third order.
        super(root, (FrameLayout) bindings[9], (com.google.android.gms.ads.AdView) bindings[10]
            , (Button) bindings[8], (Button) bindings[6], (Button) bindings[7]
            , (Spinner) bindings[5], (FrameLayout) bindings[1], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Raised before requestRebind, so it runs with a non-zero flag.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
