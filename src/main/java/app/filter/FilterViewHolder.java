package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlinsupport.KotlinChecks;

import recycler.ViewHolder;

public final class FilterViewHolder extends ViewHolder {

    public final TextView title;
    public final ImageView thumbnail;

    /**
     * Title and thumbnail are looked up once per holder. Each lookup is null-checked before the
     * cast, so a layout missing either id fails here.
     */
    public FilterViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(2131296941);
        KotlinChecks.checkExpressionNotNull("findViewById(...)", titleView);
        this.title = (TextView) titleView;
        View thumbnailView = view.findViewById(2131296542);
        KotlinChecks.checkExpressionNotNull("findViewById(...)", thumbnailView);
        this.thumbnail = (ImageView) thumbnailView;
    }
}
