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
 * over a dimmed screen. The builder's field names do not match the values its callers give; by those
 * values paddingStart is the menu width in pixels (0 = as wide as the rows), background and
 * paddingEnd are the divider and its height, horizontalMargin and verticalMargin the corner radius
 * and the elevation in dp. build() copies the text colour, gravity and icon size to the adapter.
 */
public final class PowerMenu extends AbstractPowerMenu {

    public PowerMenu(Context context, PowerMenuBuilder builder) {
        x = new ListView(context);
        x.setDivider(builder.background);
        x.setDividerHeight(builder.background == null ? 0 : builder.paddingEnd);
        x.setVerticalScrollBarEnabled(false);

        IconMenuAdapter adapter = new IconMenuAdapter(x);
        adapter.textSize = 12;
        adapter.defaultTextColor = -2;
        adapter.gravity = Gravity.START;
        adapter.iconSize = 35;
        adapter.iconMargin = 7;
        adapter.iconTint = -2;
        adapter.defaultBackgroundColor = -2;
        adapter.selectedBackgroundColor = -2;
        adapter.selectedTextColor = -2;
        z = adapter;
        dismissOnSelect = builder.dismissOnSelect;

        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(DisplayUtils.dpToPx(Math.round(builder.horizontalMargin), context));
        FrameLayout content = new FrameLayout(context);
        content.setBackground(card);
        content.setClipToOutline(true);
        content.addView(x, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = builder.paddingStart > 0 ? builder.paddingStart : ViewGroup.LayoutParams.WRAP_CONTENT;
        w = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setElevation(DisplayUtils.dpToPx(Math.round(builder.verticalMargin), context));
        w.setOutsideTouchable(true);

        // A touch anywhere on the dimmed background closes the menu.
        FrameLayout dim = new FrameLayout(context);
        dim.setBackgroundColor(0x66000000);
        dim.setOnClickListener(view -> dismiss());
        v = new PopupWindow(dim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        A = true;
    }
}
