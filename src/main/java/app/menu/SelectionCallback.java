/*
 * Single-method callback taking the selected object; PowerMenuBuilder.build stores it in the
 * menu's menuItemClickListener.
 */
package app.menu;

public interface SelectionCallback {
    void onSelect(Object item);
}
