/*
 * Click listener bound to one row position that replays the click as an item click on the
 * adapter's ListView.
 */
package app.menu;

import android.view.View;

public final class ItemClickForwarder implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public ItemClickForwarder(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter adapter = this.adapter;
        // ListView counts header views before adapter rows, so the header count is added to the
        // position, while the id stays the raw position to match getItemId. With 2 headers, row 3
        // is reported at list position 5 with id 3.
        adapter.listView.getOnItemClickListener().onItemClick(adapter.listView, view,
                adapter.listView.getHeaderViewsCount() + position,
                position);
    }
}
