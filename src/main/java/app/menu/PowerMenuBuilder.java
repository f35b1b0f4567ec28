/*
 * Collects menu settings and items; build creates a PowerMenu from this builder and copies the
 * chosen values into its IconMenuAdapter z. A setting is copied only when it differs from the
 * builder's default (text colour -2, gravity 8388611, icon size 35), so unchanged values keep what
 * the adapter already holds. The adapter is attached to x before the items are added, and
 * notifyDataSetChanged then refreshes it.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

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
    public float horizontalMargin;
    public float verticalMargin;
    public int paddingStart;
    public int paddingEnd;
    public ColorDrawable background;
    public int iconSize;
    public boolean dismissOnSelect;
    public SelectionCallback selectionCallback;
    public int textColor;
    public int gravity;

    public PowerMenuBuilder(Context context) {
        this.context = context;
        this.textSize = 12;
        this.horizontalMargin = 5;
        this.verticalMargin = 5;
        this.paddingStart = 0;
        this.paddingEnd = 0;
        this.background = null;
        this.iconSize = 35;
        this.dismissOnSelect = false;
        this.selectionCallback = null;
        // -2 is the same unset marker that IconMenuAdapter uses.
        this.textColor = -2;
        this.gravity = 8388611;
        this.items = new ArrayList();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final PowerMenu build() {
        PowerMenu powerMenu = new PowerMenu(context, this);
        ((IconMenuAdapter) powerMenu.z).singleSelection = true;
        SelectionCallback selectionCallback = this.selectionCallback;
        // F is set on x only when a callback exists; without one, MenuAdapter.getView attaches no
        // click forwarding to the rows.
        if (selectionCallback != null) {
            powerMenu.y = selectionCallback;
            powerMenu.x.setOnItemClickListener(powerMenu.F);
        }
        int i = this.textColor;
        if (i != -2) {
            IconMenuAdapter iconMenuAdapter = (IconMenuAdapter) powerMenu.z;
            iconMenuAdapter.defaultTextColor = i;

        }

        int i2 = this.gravity;
        if (i2 != 8388611) {
            ((IconMenuAdapter) powerMenu.z).gravity = i2;
        }

        int i3 = this.iconSize;
        if (i3 != 35) {
            IconMenuAdapter iconMenuAdapter2 = (IconMenuAdapter) powerMenu.z;
            iconMenuAdapter2.iconSize = i3;
        }

        powerMenu.x.setAdapter(powerMenu.z);
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = powerMenu.z.items;
        arrayList2.addAll(arrayList);
        powerMenu.z.notifyDataSetChanged();

        return powerMenu;
    }
}
