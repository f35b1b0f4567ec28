/*
 * Each row gets its own listener, which carries that row's filter type and name. A click forwards
 * exactly those two values to the shared selection callback.
 */
package app.filter;

import android.view.View;

import callbacks.FilterSelectionCallback;

/** A tap on a row of the filter strip picks that row's filter. */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterSelectionCallback callback;
    public final FilterViewHolder holder;
    public final FilterType filterType;
    public final String name;

    public FilterClickListener(FilterSelectionCallback callback, FilterViewHolder holder, FilterType filterType, String name) {
        this.callback = callback;
        this.holder = holder;
        this.filterType = filterType;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not consulted; the values were fixed when the row was bound.
        callback.onFilterSelected(filterType, name);
    }
}
