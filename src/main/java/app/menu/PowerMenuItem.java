/*
 * Value holder for one menu row: title, icon resource and an optional colour are fixed, while
 * selected starts false and is changed by IconMenuAdapter when single selection is on.
 */
package app.menu;

public final class PowerMenuItem {
    public final String title;
    public final int iconRes;
    public final Integer color;
    public boolean selected;

    public PowerMenuItem(String title, int iconRes, Integer color) {
        this.selected = false;
        this.title = title;
        this.iconRes = iconRes;
        this.color = color;
    }
}
