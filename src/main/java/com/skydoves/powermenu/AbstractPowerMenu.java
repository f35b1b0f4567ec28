/*
 * This project's own icon power menu (the served com.github.skydoves:powermenu has another builder and
 * adapter). The field letters are the ones app.menu, DispatchRunnable and PopupShower use:
 * v dims the screen behind the menu, w is the menu window holding the list x, z is x's adapter,
 * y gets the chosen item through F, and A says whether v is shown.
 */
package com.skydoves.powermenu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.menu.DispatchRunnable;
import app.menu.MenuAdapter;
import app.menu.PopupShower;
import app.menu.SelectionCallback;

public abstract class AbstractPowerMenu {
    public PopupWindow v;
    public PopupWindow w;
    public ListView x;
    public SelectionCallback y;
    public MenuAdapter z;
    public boolean A;
    /** Closes the menu once an item is chosen. */
    public boolean dismissOnSelect;

    /** Hands the chosen row's item to y, then closes the menu if dismissOnSelect is set. */
    public final AdapterView.OnItemClickListener F = (parent, view, position, id) -> {
        Object item = z.getItem(position - x.getHeaderViewsCount());
        y.onSelect(item);
        if (dismissOnSelect) {
            dismiss();
        }
    };

    /**
     * Shows the menu at (xOffset, yOffset) in the anchor's window once the anchor is attached: the
     * show runs from the anchor's message queue.
     */
    public final void j(View anchor, int xOffset, int yOffset) {
        anchor.post(new DispatchRunnable(this, anchor, new PopupShower((PowerMenu) this, anchor, xOffset, yOffset), 0));
    }

    public final void dismiss() {
        w.dismiss();
        v.dismiss();
    }
}
