/*
 * Base list adapter over a plain ArrayList whose item ids are their positions. It routes row
 * clicks to the ListView's item click listener through ItemClickForwarder. Subclasses build the
 * row and then call super.getView to attach that forwarding.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    public final ArrayList items = new ArrayList();
    public final ListView listView;

    public MenuAdapter(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (listView != null &&
                listView.getOnItemClickListener() != null &&
                view != null) {
            view.setOnClickListener(new ItemClickForwarder(this, position));
        }
        return view;
    }
}
