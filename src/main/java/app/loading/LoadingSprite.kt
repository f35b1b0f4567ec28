package app.loading

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * Indeterminate progress drawable in the SpinKit manner; style 2 is the wave: five bars whose heights
 * rise and fall one after another. Other styles draw the same bars.
 */
class LoadingSprite(val style: Int) : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val area = bounds
        if (area.isEmpty) return
        val barWidth = area.width() / (BARS * 2f - 1f)
        for (i in 0 until BARS) {
            // each bar lags the previous by a tenth of the cycle; the height swings between 40 % and 100 %
            val t = ((phase - i * 0.1f) % 1f + 1f) % 1f
            val scale = 0.4f + 0.6f * (if (t < 0.5f) t * 2f else (1f - t) * 2f)
            val half = area.height() * scale / 2f
            val left = area.left + i * 2f * barWidth
            canvas.drawRect(left, area.exactCenterY() - half, left + barWidth, area.exactCenterY() + half, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    private companion object {
        const val BARS = 5
    }
}
