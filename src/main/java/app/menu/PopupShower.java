/*
 * Runnable that holds a PowerMenu, an anchor view and two offsets, so that the call showing the
 * menu's menuWindow at that position can be deferred until the runnable is run.
 */
package app.menu;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.skydoves.powermenu.PowerMenu;

public final class PopupShower implements Runnable {
    public final PowerMenu powerMenu;
    public final View anchor;
    public final int xOffset;
    public final int yOffset;

    public PopupShower(PowerMenu powerMenu, View anchor, int xOffset, int yOffset) {
        this.powerMenu = powerMenu;
        this.anchor = anchor;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        // With NO_GRAVITY, the offsets are measured from the top-left corner of the window the
        // anchor belongs to.
        powerMenu.menuWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }
}
