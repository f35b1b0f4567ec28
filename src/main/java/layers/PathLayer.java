package layers;

import android.graphics.Paint;
import android.graphics.Path;

/** One finished brush stroke with the paint it was drawn with. */
public final class PathLayer {
    public final Path path;
    public final Paint paint;

    public PathLayer(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
