/*
 * Holds the name text view and thumbnail image view of one filter strip row, looked up once when
 * the holder is built so that binding never searches the view tree.
 */
package app.filter;

import com.sellefen.collagic.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends ViewHolder {

    public final TextView title;
    public final ImageView thumbnail;

    public FilterViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.tvFilterName);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View thumbnailView = view.findViewById(R.id.ivFilterThumb);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
    }
}
