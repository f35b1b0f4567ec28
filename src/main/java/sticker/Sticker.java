/*
 * Base for transformable stickers: subclasses supply size, drawable and painting, while this class
 * holds the placement matrix and derives hit testing, center and scale from it. fillCorners
 * produces the local corners, which isPointInside maps through the matrix. The scratch arrays are
 * overwritten on every call.
 */
package sticker;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    /**
     * Maps local coordinates, from (0,0) to (width,height), to view coordinates.
     */
    public final Matrix matrix = new Matrix();

    public final float[] matrixValues = new float[9];
    public final float[] mappedPoints = new float[8];
    public final float[] touchPoints = new float[2];
    public final float[] boundsPoints = new float[8];
    public final float[] dstPoints = new float[8];
    public final RectF mappedBounds = new RectF();

    /**
     * When set, fillCorners swaps the left and right x coordinates.
     */
    public boolean flipped;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public final boolean isPointInside(float[] point) {
        Intrinsics.checkNotNullParameter(point, "point");
        Matrix invertMatrix = new Matrix();
        matrix.getValues(matrixValues);
        // Recovers rotation from the matrix: a 30 degree rotation at scale s stores scaleX s·cos30
        // and skewX -s·sin30, so atan2 gives -30 and currentAngle is 30.
        float currentAngle = (float) Math.toDegrees(-Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]));
        invertMatrix.setRotate(-currentAngle);
        fillCorners(boundsPoints);
        matrix.mapPoints(dstPoints, boundsPoints);
        // Undoing the rotation puts the corners and the touch point in an axis-aligned frame, so a
        // plain box test works for a rotated sticker.
        invertMatrix.mapPoints(mappedPoints, dstPoints);
        invertMatrix.mapPoints(touchPoints, point);
        mappedBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for(int i = 1; i < mappedPoints.length; i+=2) {
            // corner coordinates rounded to one decimal place
            float x = Math.round(mappedPoints[i-1] * 10) / 10F;
            float y = Math.round(mappedPoints[i] * 10) / 10F;
            // Min/max over the four corners; the infinite start values let the first corner set
            // all four edges. Rounding makes float noise such as 99.9999 count as 100.0.
            mappedBounds.left = x < mappedBounds.left ? x : mappedBounds.left;
            mappedBounds.top = y < mappedBounds.top ? y : mappedBounds.top;
            mappedBounds.right = x > mappedBounds.right ? x : mappedBounds.right;
            mappedBounds.bottom = y > mappedBounds.bottom ? y : mappedBounds.bottom;
        }
        mappedBounds.sort();
        // RectF.contains includes the left and top edges but not right and bottom, so a touch
        // exactly on the right edge misses and a zero-size sticker never hits.
        return mappedBounds.contains(touchPoints[0], touchPoints[1]);
    }

    public final void getCenter(PointF dst) {
        Intrinsics.checkNotNullParameter(dst, "dst");
        // Center in local, untransformed coordinates: a 200 by 100 sticker gives (100, 50)
        // whatever the matrix.
        dst.set((getWidth() * 1F) / 2F, (getHeight() * 1F) / 2F);
    }

    public final float getScale() {
        matrix.getValues(matrixValues);
        // Length of the matrix's first column: at scale 2 rotated 90 degrees, scaleX is 0 and
        // skewY is 2, giving 2.
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    public final void fillCorners(float[] points) {
        Intrinsics.checkNotNullParameter(points, "points");
        // Corners are written as x,y pairs in the order top-left, top-right, bottom-left,
        // bottom-right; the array needs at least eight slots.
        if(!flipped) {
            points[0] = 0;
            points[1] = 0;
            points[2] = (float) getWidth();
            points[3] = 0;
            points[4] = 0;
            points[5] = (float) getHeight();
            points[6] = (float) getWidth();
            points[7] = (float) getHeight();
        } else {
            points[0] = (float) getWidth();
            points[1] = 0;
            points[2] = 0;
            points[3] = 0;
            points[4] = (float) getWidth();
            points[5] = (float) getHeight();
            points[6] = 0;
            points[7] = (float) getHeight();
        }
    }
}
