package drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import callback.DrawingCallback

/**
 * The canvas of the editor. What it shows is the off-screen extraBitmap (drawn through
 * extraCanvas): the background colour or bitmap, then every layer. While drawingEnabled, a touch
 * draws a brush stroke with paint, and the finished stroke goes to the bitmap and, as a copy, to
 * the callback; otherwise a tap is handed to the callback.
 */
class DrawingView(context: Context, private val callback: DrawingCallback) : View(context) {

    // 1x1 until the view has a size, so drawing before layout has somewhere to go.
    @JvmField
    var extraBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    @JvmField
    var extraCanvas: Canvas = Canvas(extraBitmap)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.BLACK
        strokeWidth = 12f
    }

    var mStrokeWidth: Float
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
        }

    /** Brush colour; applyBrushPaint() puts it on the paint. */
    var mBrushColor: Int = Color.BLACK

    var mBackgroundColor: Int = Color.WHITE

    /** Drawn over the background colour, scaled to cover the canvas; null for none. */
    var backgroundBitmap: Bitmap? = null

    var drawingEnabled = false

    private val path = Path()
    private var drawing = false
    private var lastX = 0f
    private var lastY = 0f
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun applyBrushPaint() {
        paint.color = mBrushColor
    }

    /** Wipes the off-screen canvas to the background; callers draw the layers again after it. */
    fun reset() {
        extraCanvas.drawColor(mBackgroundColor, PorterDuff.Mode.SRC)
        backgroundBitmap?.let { bitmap ->
            val width = extraBitmap.width.toFloat()
            val height = extraBitmap.height.toFloat()
            val scale = maxOf(width / bitmap.width, height / bitmap.height)
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            matrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
            extraCanvas.drawBitmap(bitmap, matrix, bitmapPaint)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            extraBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            extraCanvas = Canvas(extraBitmap)
            reset()
            callback.onCanvasResized()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(extraBitmap, 0f, 0f, null)
        if (drawing) {
            canvas.drawPath(path, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        if (!drawingEnabled) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                callback.onTap(x, y)
            }
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
                drawing = true
            }
            MotionEvent.ACTION_MOVE -> if (drawing) {
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP -> if (drawing) {
                path.lineTo(x, y)
                extraCanvas.drawPath(path, paint)
                drawing = false
                // Copies, as the path is reused and the paint changes with the brush settings.
                callback.onStrokeFinished(Path(path), Paint(paint))
                path.reset()
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                path.reset()
                drawing = false
                invalidate()
            }
        }
        return true
    }
}
