/*
 * Builds Android data binding objects for this module's fourteen registered layouts. getDataBinder
 * maps a layout resource id through layoutIds to a case number, checks the root view's tag against
 * the expected "layout/<name>_0" text, and constructs the matching generated binding class. It
 * returns null for any id not in layoutIds and throws when a registered layout's view has a
 * missing or different tag. getLayoutId does the reverse lookup from tag text to layout id through
 * LAYOUT_TAGS, whose order must follow the case numbers. The View[] overload never builds a
 * binding.
 */
package com.sellefen.collagic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.AdTextBinding;
import app.ui.databinding.CanvasEditorBinding;
import app.ui.databinding.CardAdBinding;
import app.ui.databinding.CropBinding;
import app.ui.databinding.CropOptionsBinding;
import app.ui.databinding.FontListDialogBinding;
import app.ui.databinding.GalleryBinding;
import app.ui.databinding.RecyclerListBinding;
import app.ui.databinding.RecyclerProgressBinding;
import app.ui.databinding.RecyclerTextBinding;
import app.ui.databinding.TextEditLayoutBinding;
import app.ui.databinding.TickSeekEditBinding;
import app.ui.databinding.TickSeekPanelBinding;
import app.ui.databinding.ToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a case number in getDataBinder. Numbers start at 1 because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as unknown.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity matches the fourteen entries. Adding a layout needs a new put here and a
        // matching case in getDataBinder.
        layoutIds = new SparseIntArray(14);
        // Worked example: R.layout.activity_crop maps to 2, so getDataBinder takes case 2 and
        // getLayoutId compares against LAYOUT_TAGS[2 - 1], which is "layout/activity_crop_0".
        layoutIds.put(R.layout.activity_collage, 1);
        layoutIds.put(R.layout.activity_crop, 2);
        layoutIds.put(R.layout.activity_image_edit, 3);
        layoutIds.put(R.layout.activity_intro, 4);
        layoutIds.put(R.layout.activity_rotate, 5);
        layoutIds.put(R.layout.activity_share, 6);
        layoutIds.put(R.layout.background_edit_layout, 7);
        layoutIds.put(R.layout.background_image_list_dialog, 8);
        layoutIds.put(R.layout.border_edit_layout, 9);
        layoutIds.put(R.layout.brush_edit_layout, 10);
        layoutIds.put(R.layout.canvas_list_dailog, 11);
        layoutIds.put(R.layout.emoji_list_dialog, 12);
        layoutIds.put(R.layout.font_list_dialog, 13);
        layoutIds.put(R.layout.text_edit_layout, 14);
    }

    /**
     * Returns a fresh list on each call holding two further mappers, the base adapters one and the
     * canvas editor library one; the initial capacity of 2 matches them.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.sellefen.libs.canvaseditor.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id gives 0 here, so null is returned before the tag is read; a view
        // without a tag is an error only for registered layouts.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked for null once, before the switch, so every case below can compare it
        // with equals.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its layout's name with the _0 suffix; any other tag, even the
        // same name with a different suffix, throws IllegalArgumentException naming the layout and
        // the received tag.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_collage_0".equals(tag)) {
                    // Cases 1 to 13 pass only the root view to the binding constructor; case 14
                    // instead resolves its child views here and passes them in.
                    return new CanvasEditorBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_collage is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_crop_0".equals(tag)) {
                    return new CropBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_image_edit_0".equals(tag)) {
                    return new GalleryBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_intro_0".equals(tag)) {
                    return new CardAdBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_rotate_0".equals(tag)) {
                    return new CropOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_rotate is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_share_0".equals(tag)) {
                    return new AdTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
            case 7:
                if ("layout/background_edit_layout_0".equals(tag)) {
                    return new ToolbarBinding(view);
                }
                throw new IllegalArgumentException("The tag for background_edit_layout is invalid. Received: " + tag);
            case 8:
                if ("layout/background_image_list_dialog_0".equals(tag)) {
                    return new RecyclerProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for background_image_list_dialog is invalid. Received: " + tag);
            case 9:
                if ("layout/border_edit_layout_0".equals(tag)) {
                    return new TickSeekEditBinding(view);
                }
                throw new IllegalArgumentException("The tag for border_edit_layout is invalid. Received: " + tag);
            case 10:
                if ("layout/brush_edit_layout_0".equals(tag)) {
                    return new TickSeekPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for brush_edit_layout is invalid. Received: " + tag);
            case 11:
                if ("layout/canvas_list_dailog_0".equals(tag)) {
                    return new RecyclerTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for canvas_list_dailog is invalid. Received: " + tag);
            case 12:
                if ("layout/emoji_list_dialog_0".equals(tag)) {
                    return new RecyclerListBinding(view);
                }
                throw new IllegalArgumentException("The tag for emoji_list_dialog is invalid. Received: " + tag);
            case 13:
                if ("layout/font_list_dialog_0".equals(tag)) {
                    return new FontListDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for font_list_dialog is invalid. Received: " + tag);
            case 14:
                if ("layout/text_edit_layout_0".equals(tag)) {
                    // The indexes used below must stay under 12, the count passed to mapBindings. Each cast
                    // throws ClassCastException if the element has a different type.
                    Object[] bindings = TextEditLayoutBinding.mapBindings(view, 12, TextEditLayoutBinding.sIncludes);
                    // Every bound view is cast, also those the binding does not keep
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                    EditText editText = (EditText) bindings[9];
                    LinearLayout linearLayout = (LinearLayout) bindings[10];
                    ImageButton firstButton = (ImageButton) bindings[5];
                    ImageButton secondButton = (ImageButton) bindings[7];
                    ImageButton thirdButton = (ImageButton) bindings[3];
                    TickSeekBar seekBar = (TickSeekBar) bindings[11];
                    TextView firstText = (TextView) bindings[1];
                    TextView secondText = (TextView) bindings[4];
                    TextView thirdText = (TextView) bindings[8];
                    TextView fourthText = (TextView) bindings[6];
                    View childView = (View) bindings[2];
                    // The constructor takes eight arguments: the root view, constraintLayout,
                    // editText, the three buttons, seekBar and childView.
                    TextEditLayoutBinding binding = new TextEditLayoutBinding(view, constraintLayout, editText, firstButton, secondButton, thirdButton, seekBar, childView);
                    // -1L sets every bit of the flag word while the binding is being wired to its
                    // views.
                    binding.dirtyFlags = -1L;
                    // Clears rootLayout's tag, so the layout tag text no longer sits on that view.
                    binding.rootLayout.setTag(null);
                    // Stores the binding on the root view under R.id.dataBinding, the tag key from
                    // which the data binding library reads a view's existing binding.
                    view.setTag(R.id.dataBinding, binding);
                    // The flag is reset to 1 while holding the binding's own lock. The rebind is
                    // requested only after the binding is attached to the view.
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for text_edit_layout is invalid. Received: " + tag);
            // Reached only if layoutIds holds a number with no case; every value from 1 to 14 has
            // one.
            default:
                return null;
        }
    }

    /**
     * Returns null for every input, including an empty array; its only effect is the
     * RuntimeException when the layout is registered and the first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // Only views[0] is checked, and only for a registered layout id.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // Tags look like layout/<name>_0; the id is the one registered for that name above.
        if (tag == null) {
            return 0;
        }
        // Linear scan of every entry: valueAt gives the case number, and minus 1 gives the
        // LAYOUT_TAGS index. For example, "layout/font_list_dialog_0" matches case 13 at index 12
        // and returns R.layout.font_list_dialog. Any tag that matches no entry falls through.
        for (int index = 0; index < layoutIds.size(); index++) {
            int layoutId = layoutIds.keyAt(index);
            if (tag.equals(LAYOUT_TAGS[layoutIds.valueAt(index) - 1])) {
                return layoutId;
            }
        }
        // 0 means no registered layout has this tag.
        return 0;
    }

    // Tag text for each case number of getDataBinder, case 1 first.
    private static final String[] LAYOUT_TAGS = {
            "layout/activity_collage_0", "layout/activity_crop_0", "layout/activity_image_edit_0",
            "layout/activity_intro_0", "layout/activity_rotate_0", "layout/activity_share_0",
            "layout/background_edit_layout_0", "layout/background_image_list_dialog_0",
            "layout/border_edit_layout_0", "layout/brush_edit_layout_0", "layout/canvas_list_dailog_0",
            "layout/emoji_list_dialog_0", "layout/font_list_dialog_0", "layout/text_edit_layout_0"};

    /**
     * Any id other than 0 yields null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // The layouts declare no variables, so only BR._all (0) exists.
        return localId == 0 ? "_all" : null;
    }
}
