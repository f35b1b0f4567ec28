package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.display.DisplayUtils;
import app.menu.IconMenuAdapter;
import app.menu.PowerMenuBuilder;

/**
 * The icon power menu made by PowerMenuBuilder.build(): a list of icon rows in a rounded white window
 * over a dimmed screen. The builder's width is the menu width in pixels (0 = as wide as the rows),
 * menuRadius and menuShadow are the corner radius and the elevation in dp. build() copies the text
 * colour, gravity and icon size to the adapter.
 */
public final class PowerMenu extends AbstractPowerMenu {

    public PowerMenu(Context context, PowerMenuBuilder builder) {
        menuListView = new ListView(context);
        menuListView.setDivider(builder.divider);
        menuListView.setDividerHeight(builder.divider == null ? 0 : builder.dividerHeight);
        menuListView.setVerticalScrollBarEnabled(false);

        IconMenuAdapter adapter = new IconMenuAdapter(menuListView);
        adapter.textSize = 12;
        adapter.defaultTextColor = -2;
        adapter.gravity = Gravity.START;
        adapter.iconSize = 35;
        adapter.iconMargin = 7;
        adapter.iconTint = -2;
        adapter.defaultBackgroundColor = -2;
        adapter.selectedBackgroundColor = -2;
        adapter.selectedTextColor = -2;
        this.adapter = adapter;
        dismissOnSelect = builder.dismissOnSelect;

        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(DisplayUtils.dpToPx(Math.round(builder.menuRadius), context));
        FrameLayout content = new FrameLayout(context);
        content.setBackground(card);
        content.setClipToOutline(true);
        content.addView(menuListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        menuWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setElevation(DisplayUtils.dpToPx(Math.round(builder.menuShadow), context));
        menuWindow.setOutsideTouchable(true);

        // A touch anywhere on the dimmed background closes the menu.
        FrameLayout dim = new FrameLayout(context);
        dim.setBackgroundColor(0x66000000);
        dim.setOnClickListener(view -> dismiss());
        backgroundWindow = new PopupWindow(dim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showBackground = true;
    }
}
