/*
 * A FrameLayout that adds nothing beyond its single-Context constructor.
 */
package gpu.image.export;

import android.content.Context;
import android.widget.FrameLayout;

public final class PlaceholderFrameLayout extends FrameLayout {
    public PlaceholderFrameLayout(Context context) {
        super(context);
    }
}
