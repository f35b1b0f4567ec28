package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: text laid out with textPaint at textSize (pixels) and alignment. After text,
 * typeface, size or alignment change, resizeText() lays it out again, which sets the sticker's
 * size to the text's.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float textSize;
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        // 32sp, the size the text panel shows for a new sticker.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, context.getResources().getDisplayMetrics());
        resizeText();
    }

    public void resizeText() {
        textPaint.setTextSize(textSize);
        String source = text == null ? "" : text;
        // As wide as the longest line, so alignment places the shorter lines within it.
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(source, textPaint)));
        layout = StaticLayout.Builder.obtain(source, 0, source.length(), textPaint, width)
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    // Text has no drawable.
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
    }
}
