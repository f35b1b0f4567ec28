package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellefen.collagic.R;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Binding for text_edit_layout. The app's mapper maps the views itself (case 14) and calls the public
 * constructor with the kept ones.
 */
@SuppressLint("RestrictedApi")
public final class TextEditLayoutBinding extends TextPanelBinding {

    // view id -> slot in the mapped bindings array (slot 0 is the root)
    public static final SparseIntArray sIncludes;

    static {
        sIncludes = new SparseIntArray();
        sIncludes.put(R.id.tvDialogTitle, 1);
        sIncludes.put(R.id.viewDivider, 2);
        sIncludes.put(R.id.ibTextFont, 3);
        sIncludes.put(R.id.tvLabelStart, 4);
        sIncludes.put(R.id.ibTextAlign, 5);
        sIncludes.put(R.id.tvLabelCenter, 6);
        sIncludes.put(R.id.ibTextColor, 7);
        sIncludes.put(R.id.tvLabelEnd, 8);
        sIncludes.put(R.id.etStickerText, 9);
        sIncludes.put(R.id.llTextSize, 10);
        sIncludes.put(R.id.seekTextSize, 11);
    }

    public long dirtyFlags = -1;

    public TextEditLayoutBinding(@NonNull View root, ConstraintLayout rootLayout, EditText inputText
        , ImageButton alignButton, ImageButton colorButton, ImageButton fontButton, TickSeekBar tickSeekBar
        , View divider) {
        super(root, rootLayout, inputText, alignButton, colorButton, fontButton, tickSeekBar, divider);
    }

    // Public form of mapBindings for the app's mapper, which is not a ViewDataBinding.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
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
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
