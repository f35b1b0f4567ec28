/*
 * This project's own icon power menu (the served com.github.skydoves:powermenu has another builder and
 * adapter). backgroundWindow dims the screen behind the menu, menuWindow holds the list
 * menuListView and adapter is that list's adapter; menuItemClickListener gets the chosen item
 * through itemClickListener, and showBackground says whether backgroundWindow is shown.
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
    public PopupWindow backgroundWindow;
    public PopupWindow menuWindow;
    public ListView menuListView;
    public SelectionCallback menuItemClickListener;
    public MenuAdapter adapter;
    public boolean showBackground;
    /** Closes the menu once an item is chosen. */
    public boolean dismissOnSelect;

    /**
     * Hands the chosen row's item to menuItemClickListener, then closes the menu if dismissOnSelect
     * is set.
     */
    public final AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        Object item = adapter.getItem(position - menuListView.getHeaderViewsCount());
        menuItemClickListener.onSelect(item);
        if (dismissOnSelect) {
            dismiss();
        }
    };

    /**
     * Shows the menu at (xOffset, yOffset) in the anchor's window once the anchor is attached: the
     * show runs from the anchor's message queue.
     */
    public final void showAtLocation(View anchor, int xOffset, int yOffset) {
        anchor.post(new DispatchRunnable(this, anchor, new PopupShower((PowerMenu) this, anchor, xOffset, yOffset), 0));
    }

    public final void dismiss() {
        menuWindow.dismiss();
        backgroundWindow.dismiss();
    }
}
