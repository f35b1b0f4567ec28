/*
 * Renders each PowerMenuItem as a row with an icon and a title, styled by the public fields. Rows
 * are inflated once and reused when the ListView passes a view back. Every call reapplies text,
 * size, icon, margin and colours, so a recycled row carries nothing over from its previous item.
 * The value -2 in the colour and tint fields means no value was set, and a fallback is used
 * instead.
 */
package app.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;

import app.display.DisplayUtils;

import com.sellefen.collagic.R;

public final class IconMenuAdapter extends MenuAdapter {
    /**
     * Given in dp and converted with DisplayUtils.dpToPx on every getView, as is iconSize.
     */
    public int iconMargin;
    public int textSize;
    public int defaultTextColor;
    public int gravity;
    public int iconSize;
    /**
     * -2 leaves the icon untinted.
     */
    public int iconTint;
    public int defaultBackgroundColor;
    public int selectedBackgroundColor;
    public int selectedTextColor;
    /**
     * When true, rendering a selected item clears the selected flag of every other item;
     * PowerMenuBuilder.build always sets it.
     */
    public boolean singleSelection;

    public IconMenuAdapter(ListView listView) {
        super(listView);
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            // Fails fast when the layout lacks the icon or the title. The icon is checked first,
            // so if both are missing the message names the icon.
            View inflated = LayoutInflater.from(context).inflate(R.layout.icon_menu_item, viewGroup, false);

            AppCompatImageView appCompatImageView = inflated.findViewById(R.id.icon);
            AppCompatTextView appCompatTextView = inflated.findViewById(R.id.title);
            int missingId = 0;
            if (appCompatImageView == null) {
                missingId = R.id.icon;
            } else if (appCompatTextView == null) {
                missingId = R.id.title;
            }
            if (missingId != 0) {
                String resourceName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The cast requires the inflated root to be a LinearLayout.
            view = (LinearLayout) inflated;
        }
        PowerMenuItem item = (PowerMenuItem) items.get(position);

        // The child views are looked up again here, so fresh and recycled rows go through the same
        // binding path.
        View menuItemContainer = view.findViewById(R.id.menuItemContainer);
        TextView itemText = view.findViewById(R.id.title);
        ImageView icon = view.findViewById(R.id.icon);

        itemText.setText(item.title);
        itemText.setTextSize(textSize);
        itemText.setGravity(gravity);

        int iconRes = item.iconRes;
        // The same dp value is converted for width and height, which keeps the icon square.
        icon.getLayoutParams().width = DisplayUtils.dpToPx(iconSize, context);
        icon.getLayoutParams().height = DisplayUtils.dpToPx(iconSize, context);

        icon.setImageResource(iconRes);
        if (iconTint != -2) {
            // Only a set iconTint is applied, wrapped in a single-colour ColorStateList.
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconTint));
        }
        // The right margin is applied only when the icon's layout params support margins.
        if (icon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) icon.getLayoutParams())
                    .rightMargin = DisplayUtils.dpToPx(iconMargin, context);
        }
        icon.setVisibility(View.VISIBLE);

        if (item.selected) {
            // With A and B both selected and B drawn at index 1, the loop leaves only B selected,
            // and notifyDataSetChanged redraws the list so A loses its selected look.
            // Only a row that lost its selection asks for the redraw, so drawing it does not loop.
            if (singleSelection) {
                boolean otherDeselected = false;
                for (int index = 0; index < getCount(); index++) {
                    PowerMenuItem menuItem = (PowerMenuItem) items.get(index);
                    otherDeselected |= menuItem.selected && index != position;
                    menuItem.selected = false;
                    if (index == position) {
                        menuItem.selected = true;
                    }
                }
                if (otherDeselected) {
                    super.notifyDataSetChanged();
                }
            }
            // An unset selected background falls back to the same colour -1 that unselected rows
            // use when no default background is set.
            if (selectedBackgroundColor == -2) {
                menuItemContainer.setBackgroundColor(-1);
            } else {
                menuItemContainer.setBackgroundColor(selectedBackgroundColor);
            }

            if (selectedTextColor == -2) {
                // With no selected text colour set, the colour comes from the context's styled
                // attribute, with 0 if it is absent; the TypedArray is recycled once it has been
                // read.
                TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(
                        new TypedValue().data, new int[]{2130968832});
                int color = typedArrayObtainStyledAttributes.getColor(0, 0);
                typedArrayObtainStyledAttributes.recycle();
                itemText.setTextColor(color);
            } else {
                itemText.setTextColor(selectedTextColor);
            }
        } else {
            if (defaultBackgroundColor == -2) {
                menuItemContainer.setBackgroundColor(-1);
            } else {
                menuItemContainer.setBackgroundColor(defaultBackgroundColor);
            }

            if (defaultTextColor == -2) {
                // An unset default text colour falls back to the fixed colour -16777216.
                itemText.setTextColor(-16777216);
            } else {
                itemText.setTextColor(defaultTextColor);
            }
        }
        // Must come last, so that the forwarder is attached to the fully bound row.
        return super.getView(position, view, viewGroup);
    }
}
