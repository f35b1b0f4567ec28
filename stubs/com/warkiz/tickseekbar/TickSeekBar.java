// Stand-in for the warkiz TickSeekBar library (not served here): a small horizontal seek bar from 0 to
// max that draws a track and a thumb, follows touch, and reports each change to its listener.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar from 0 to 100: a touch maps its x position between the paddings to
 * progress, update clamps the value and calls onSeeking only when it changes, and onDraw paints
 * the track, the filled part and the thumb.
 */
public class TickSeekBar extends View {

    /** Receives every progress change, from touch (fromUser) or from setProgress. */
    public interface OnSeekChangeListener {
        void onSeeking(SeekParams seekParams);

        void onStartTrackingTouch(TickSeekBar seekBar);

        void onStopTrackingTouch(TickSeekBar seekBar);
    }

    /** What changed: the new progress and whether a touch moved it. */
    public static class SeekParams {
        public final int progress;
        public final boolean fromUser;

        SeekParams(float progress, boolean fromUser) {
            this.progress = Math.round(progress);
            this.fromUser = fromUser;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The maximum is fixed at 100 here and no XML attributes are read, unlike the library, where
     * the maximum can be configured.
     */
    private final float max = 100f;
    private float progress;
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float value) {
        update(value, false);
    }

    private void update(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(max, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onSeeking(new SeekParams(progress, fromUser));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int usable = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = usable <= 0 ? 0f : (event.getX() - getPaddingLeft()) / usable;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                update(fraction * max, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(fraction * max, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(fraction * max, true);
                if (listener != null) listener.onStopTrackingTouch(this);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        float x = left + (right - left) * (progress / max);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, cy, x, cy, paint);
        canvas.drawCircle(x, cy, 8 * density, paint);
    }
}
