/*
 * Collects menu settings and items; build creates a PowerMenu from this builder and copies the
 * chosen values into its IconMenuAdapter adapter. A setting is copied only when it differs from the
 * builder's default (text colour -2, gravity 8388611, icon size 35), so unchanged values keep what
 * the adapter already holds. The adapter is attached to menuListView before the items are added, and
 * notifyDataSetChanged then refreshes it.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.skydoves.powermenu.PowerMenu;

import java.util.ArrayList;

public final class PowerMenuBuilder {
    /**
     * Copied into the adapter once, inside build, so items added to this list after build are not
     * shown.
     */
    public final ArrayList items;
    public final Context context;
    public int textSize;
    public float menuRadius;
    public float menuShadow;
    public int width;
    public int dividerHeight;
    public ColorDrawable divider;
    public int iconSize;
    public boolean dismissOnSelect;
    public SelectionCallback selectionCallback;
    public int textColor;
    public int gravity;

    public PowerMenuBuilder(Context context) {
        this.context = context;
        this.textSize = 12;
        this.menuRadius = 5;
        this.menuShadow = 5;
        this.width = 0;
        this.dividerHeight = 0;
        this.divider = null;
        this.iconSize = 35;
        this.dismissOnSelect = false;
        this.selectionCallback = null;
        // -2 is the same unset marker that IconMenuAdapter uses.
        this.textColor = -2;
        this.gravity = Gravity.START;
        this.items = new ArrayList();
    }

    public final PowerMenu build() {
        PowerMenu powerMenu = new PowerMenu(context, this);
        ((IconMenuAdapter) powerMenu.adapter).singleSelection = true;
        // itemClickListener is set on menuListView only when a callback exists; without one, MenuAdapter.getView attaches no
        // click forwarding to the rows.
        if (selectionCallback != null) {
            powerMenu.menuItemClickListener = selectionCallback;
            powerMenu.menuListView.setOnItemClickListener(powerMenu.itemClickListener);
        }
        if (textColor != -2) {
            ((IconMenuAdapter) powerMenu.adapter).defaultTextColor = textColor;
        }

        if (gravity != Gravity.START) {
            ((IconMenuAdapter) powerMenu.adapter).gravity = gravity;
        }

        if (iconSize != 35) {
            ((IconMenuAdapter) powerMenu.adapter).iconSize = iconSize;
        }

        powerMenu.menuListView.setAdapter(powerMenu.adapter);
        powerMenu.adapter.items.addAll(items);
        powerMenu.adapter.notifyDataSetChanged();

        return powerMenu;
    }
}
