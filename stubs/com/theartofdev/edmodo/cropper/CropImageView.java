// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (edmodo android-image-cropper, not served
// here): a small working view that shows a bitmap turned by rotatedDegrees, lets the user drag the
// edges of a crop window over it, and cuts that window out of the turned bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private Bitmap source;
    private Bitmap rotated;
    private int rotatedDegrees;
    /** Crop window in pixels of the rotated bitmap. */
    private final Rect cropRect = new Rect();
    private final Matrix imageMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragEdges;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        rotatedDegrees = 0;
        rotate();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    /** Turns the image to the given angle; the crop window is reset to the whole turned image. */
    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = degrees;
        rotate();
    }

    public void setCropRect(Rect rect) {
        cropRect.set(rect);
        if (rotated != null && !cropRect.intersect(0, 0, rotated.getWidth(), rotated.getHeight())) {
            cropRect.set(0, 0, rotated.getWidth(), rotated.getHeight());
        }
        invalidate();
    }

    /** The part of the turned image inside the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        if (rotated == null) {
            return null;
        }
        return Bitmap.createBitmap(rotated, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    private void rotate() {
        if (source == null) {
            rotated = null;
        } else {
            Matrix m = new Matrix();
            m.setRotate(rotatedDegrees);
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
            cropRect.set(0, 0, rotated.getWidth(), rotated.getHeight());
        }
        invalidate();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        if (rotated != null && getWidth() > 0 && getHeight() > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, rotated.getWidth(), rotated.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rotated == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(rotated, imageMatrix, null);
        RectF window = new RectF(cropRect);
        imageMatrix.mapRect(window);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, getWidth(), window.top, paint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(window, paint);
    }

    /** A touch near an edge of the crop window drags that edge (corners drag two). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotated == null) {
            return false;
        }
        updateMatrix();
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        int x = Math.round(p[0]);
        int y = Math.round(p[1]);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = Math.max(rotated.getWidth(), rotated.getHeight()) / 10f;
                dragEdges = 0;
                if (Math.abs(x - cropRect.left) < slop) dragEdges |= 1;
                else if (Math.abs(x - cropRect.right) < slop) dragEdges |= 4;
                if (Math.abs(y - cropRect.top) < slop) dragEdges |= 2;
                else if (Math.abs(y - cropRect.bottom) < slop) dragEdges |= 8;
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                Rect r = new Rect(cropRect);
                if ((dragEdges & 1) != 0) r.left = Math.min(x, r.right - 1);
                if ((dragEdges & 4) != 0) r.right = Math.max(x, r.left + 1);
                if ((dragEdges & 2) != 0) r.top = Math.min(y, r.bottom - 1);
                if ((dragEdges & 8) != 0) r.bottom = Math.max(y, r.top + 1);
                setCropRect(r);
                return true;
            default:
                dragEdges = 0;
                return true;
        }
    }
}
