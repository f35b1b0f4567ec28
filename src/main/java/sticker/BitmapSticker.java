package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A photo sticker with an optional border. It is also the holder that carries a bitmap between
 * the editor screens (MyApp.editedSticker): whoever edits it replaces bitmap, and the sticker then
 * draws the new one.
 */
public class BitmapSticker extends Sticker {
    public final Context context;
    public Bitmap bitmap;
    public int borderColor = Color.WHITE;
    /** Border width in screen pixels; 0 draws no border. */
    public int borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BitmapSticker(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        borderPaint.setStyle(Paint.Style.STROKE);
        update();
    }

    // Takes up borderColor after it was changed.
    public void update() {
        borderPaint.setColor(borderColor);
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public Drawable getDrawable() {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        if (borderWidth > 0) {
            // The matrix scales the stroke too, so it is divided by the scale to keep the width
            // on screen; the stroke lies inside the bitmap's edge.
            float stroke = borderWidth / getScale();
            borderPaint.setStrokeWidth(stroke);
            canvas.drawRect(stroke / 2f, stroke / 2f, getWidth() - stroke / 2f, getHeight() - stroke / 2f, borderPaint);
        }
        canvas.restore();
    }
}
