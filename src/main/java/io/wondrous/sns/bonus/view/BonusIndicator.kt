package io.wondrous.sns.bonus.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import io.wondrous.sns.core.R

/**
 * Ascent is negative, so for ascent -37.1 and descent 9.8 this gives 46 after truncation.
 */
fun Paint.textHeight() = (fontMetrics.descent - fontMetrics.ascent).toInt()
/**
 * View which displays current progress of bonus.
 * Draws the custom shape with filled progress inside, overlay animated over the main shape.
 * Draws milestone points with progress line and points of milestones labels.
 */
class BonusIndicator @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * milestoneLinePaint - paint for lines of milestone points as a Shader
     * progressPaint - paint for progress rectangle as a Shader
     * overlayPaint - paint for overlay under progress rectangle as a Shader
     * overlayShaderMatrix - transformation Matrix for overlay shader, updated on each draw
     */
    private val milestoneLinePaint = Paint()
    private val progressPaint = Paint()
    private lateinit var overlayPaint: Paint
    private lateinit var overlayShader: BitmapShader
    private val overlayShaderMatrix = Matrix()

    /**
     * Common dimensions for progress shape fields and draw functions
     */
    private var shapeHeight = 0f
    private var shapeWidth = 0f
    private lateinit var shapePath: Path
    private var shapePivotX = 0f
    private var shapePivotY = 0f
    private var shapeRadius = 0f

    /**
     * Line params and points of milestones
     * @property milestoneLineEndPoints - points of lines ends to draw with line paint
     * @property milestoneTextPoints - points of texts to draw with text of the nearest milestone
     */
    private val milestoneLineStrokeWidth: Float
    private val milestoneLineColor: Int
    private var milestoneLineEndPoints: List<PointF>? = null
    private var milestoneTextPoints: List<PointF>? = null

    /**
     * XML and control params
     * [isReverseDraw] Flag to reverse draw the shape, milestone lines and texts and use right to left direction for progress
     * [overlayColor] Color of overlay animation
     * [progressDrawable] Drawable to paint progress rectangle
     * [milestoneTextPadding] Padding between milestone texts and their points
     * [milestoneTextPaints] Paints with same params (color and [Typeface.BOLD]) and different sizes for milestone texts
     * [shapeMarginTop] Top margin for shape equals to 'Max milestone text height' + [milestoneTextPadding]
     * [ANGLE_FROM_50_TO_100] Angle changing during rotation animation
     *
     */
    private val isReverseDraw: Boolean
    private val overlayColor: Int
    private val progressDrawable: Drawable?
    private var milestoneTextPadding: Float
    private val milestoneTextPaints: MutableList<Paint>
    private val shapeMarginTop: Int

    /**
     * @property milestoneTexts strings to draw as texts of milestones
     * @property progress Float ranged from 0 to 1f to indicate current progress
     */
    var milestoneTexts: List<String>? = null
        set(value) {
            field = value
            initMilestoneTextPoints(field)
            invalidate()
        }
    var progress: Float = 0f
        set(value) {
            // A redraw happens only when the value changes. Values outside 0..1 are not clamped.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        // A null context fails here despite the nullable parameter type. Attributes left unset
        // fall back to the library dimens and colors.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SnsBonusIndicator, 0, 0)

        val resources = context.resources
        milestoneLineStrokeWidth = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMilestoneLineStrokeWidth,
                resources.getDimension(R.dimen.sns_streamer_bonus_milestone_line_width))
        milestoneLineColor = typedArray.getColor(R.styleable.SnsBonusIndicator_snsMilestoneLineColor,
                ContextCompat.getColor(context, R.color.sns_streamer_bonus_milestone_line_color))
        isReverseDraw = typedArray.getBoolean(R.styleable.SnsBonusIndicator_snsReverseDraw, false)
        overlayColor = typedArray.getColor(R.styleable.SnsBonusIndicator_snsShapeBackgroundColor,
                ContextCompat.getColor(context, R.color.sns_streamer_bonus_shape_background_color))
        progressDrawable = typedArray.getDrawable(R.styleable.SnsBonusIndicator_snsShapeProgressDrawable)
        milestoneTextPadding = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMilestoneTextPadding,
                resources.getDimension(R.dimen.sns_streamer_bonus_milestone_text_padding))
        val milestoneTextColor = typedArray.getColor(R.styleable.SnsBonusIndicator_snsMilestoneTextColor,
                ContextCompat.getColor(context, R.color.sns_streamer_bonus_milestone_text_color))
        val minMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMinMilestoneTextSize,
                resources.getDimension(R.dimen.sns_streamer_bonus_indicator_min_milestone_text_size))
        val secondMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsSecondMilestoneTextSize,
                resources.getDimension(R.dimen.sns_streamer_bonus_indicator_second_milestone_text_size))
        val thirdMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsThirdMilestoneTextSize,
                resources.getDimension(R.dimen.sns_streamer_bonus_indicator_third_milestone_text_size))
        val maxMilestoneTextSize = typedArray.getDimension(R.styleable.SnsBonusIndicator_snsMaxMilestoneTextSize,
                resources.getDimension(R.dimen.sns_streamer_bonus_indicator_max_milestone_text_size))
        milestoneTextPaints = mutableListOf(
                createTextPaint(minMilestoneTextSize, milestoneTextColor),
                createTextPaint(secondMilestoneTextSize, milestoneTextColor),
                createTextPaint(thirdMilestoneTextSize, milestoneTextColor),
                createTextPaint(maxMilestoneTextSize, milestoneTextColor)
        )

        // Recycle typed array
        typedArray.recycle()

        // Calculate shape Margin Top as 'Max milestone text height' + [milestoneTextPadding]
        shapeMarginTop = (milestoneTextPaints.last().textHeight() + milestoneTextPadding).toInt()
    }

    /**
     * Create paint with [textSize] and [Typeface.BOLD] for milestone texts.
     *
     * @param textSize size of texts
     * @param textColor color of texts
     *
     * @return created paint
     */
    private fun createTextPaint(textSize: Float, textColor: Int): Paint {
        val paint = Paint()
        paint.color = textColor
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        return paint
    }

    /**
     * Draw rectangle color as [overlayPaint] clipped inside the shape
     */
    private fun drawClippedOverlayShape(canvas: Canvas) {
        /**
         * Update matrix for overlay shader, scale and translate paint according to progress.
         */
        overlayShaderMatrix.setScale(1f, 1f, 0f, shapeHeight.plus(shapeMarginTop))
        // At progress 0 the overlay shifts down by the full shapeHeight; at progress 1 it does not
        // shift. Because the colored rows are the top ones and CLAMP repeats the edge rows, the
        // overlay covers the shape from the top down to shapeMarginTop + shapeHeight * (1 -
        // progress). That hides the part not yet filled.
        overlayShaderMatrix.postTranslate(0f, shapeHeight.times(1f - progress))

        /**
         * Up to a progress of 0.5 the overlay is not rotated.
         * Above 0.5 the overlay rotates linearly from 0 up to ANGLE_FROM_50_TO_100 degrees at full progress.
         * Rotation is around the point on the circle with [shapeRadius] and center
         * [PointF(shapePivotX, shapePivotY)] for the current angle.
         */
        if (progress <= 0.5f) {
            // Rotating by 0 leaves the matrix unchanged.
            overlayShaderMatrix.postRotate(0f)
        } else {
            // For example, progress 0.75 gives 23.5 degrees and progress 1 gives 47 degrees.
            val angle: Float = (progress - 0.5f) * ANGLE_FROM_50_TO_100 * 2f
            val x: Float = (Math.cos(Math.toRadians(angle.toDouble())) * shapeRadius).toFloat()
            // This equals r * |sin(angle)|, so the rotation point lies on the circle above the
            // pivot, at the same angle as the overlay.
            val y: Float = Math.sqrt((shapeRadius * shapeRadius - x * x).toDouble()).toFloat()
            // Rotating by 360 - angle gives the same result as rotating counterclockwise by angle.
            overlayShaderMatrix.postRotate(360.minus(angle), shapePivotX.plus(x), shapePivotY.minus(y))
        }

        /**
         * Apply matrix with all transformation to shader for overlay and draw path to canvas
         */
        overlayShader.setLocalMatrix(overlayShaderMatrix)
        canvas.drawPath(shapePath, overlayPaint)
    }

    private fun drawMilestoneTexts(canvas: Canvas) {
        milestoneTexts?.let { texts ->
            milestoneTextPoints?.let { points ->
                for (index in 0 until points.size) {
                    // Texts must have at least as many entries as there are points, which is four
                    // once laid out.
                    canvas.drawText(texts[index], points[index].x, points[index].y, milestoneTextPaints[index])
                }
            }
        }
    }

    private fun initMilestoneLinePaint() {
        milestoneLineEndPoints?.let {
            // Create temporary paint and get a shape height
            val paint = Paint()
            paint.color = milestoneLineColor
            paint.isAntiAlias = true
            paint.strokeWidth = milestoneLineStrokeWidth
            val height = shapeHeight.toInt() + shapeMarginTop

            // Create bitmap and canvas to draw milestone lines
            val bitmap = Bitmap.createBitmap(shapeWidth.toInt(), height, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(bitmap)
            bitmapCanvas.drawLine(0f, it[0].y, it[0].x, it[0].y, paint)
            bitmapCanvas.drawLine(0f, it[1].y, it[1].x, it[1].y, paint)
            bitmapCanvas.drawLine(shapePivotX, shapePivotY, it[2].x, it[2].y, paint)

            // Set shader to the paint of milestones lines
            milestoneLinePaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    /**
     * Calculate text point to paints milestone texts with same left baseline for 1st, 2nd and 3rd milestones and different one for 4th
     */
    private fun initMilestoneTextPoints(texts: List<String>?) {
        if (texts == null) {
            milestoneTextPoints = null
            return
        }

        // Before the first layout there are no line end points, so no text points are built;
        // onSizeChanged builds them later from milestoneTexts.
        milestoneLineEndPoints?.let {
            milestoneTextPoints = mutableListOf<PointF>().apply {
                // Same calculation for first 3 textPoints
                for (i in 0..2) {
                    // This needs at least three texts. Text i goes with paint i, and the last text
                    // always uses the largest (max) paint.
                    val text = texts[i]
                    val point = it[i]
                    val textPaint = milestoneTextPaints[i]
                    if (isReverseDraw) {
                        // The x is mirrored about the view width, then moved left by the padding
                        // and the text width so the text ends just before the mirrored point.
                        add(PointF(width.minus(point.x).minus(milestoneTextPadding).minus(textPaint.measureText(text)), point.y))
                    } else {
                        add(PointF(point.x.plus(milestoneTextPadding), point.y))
                    }
                }
                // Calculate last textPoint by start point of max milestone
                val text: String = texts.last()
                val textPaint = milestoneTextPaints.last()
                val dx: Float = shapeWidth.minus(textPaint.measureText(text))
                // Use half of left cap, if text is less than position of max milestone
                val last = if (dx > 0) dx / 2 else dx
                if (isReverseDraw) {
                    add(PointF(width.minus(shapeWidth).plus(last), textPaint.textHeight().toFloat()))
                } else {
                    // A baseline of one text height keeps the max text inside the top margin.
                    add(PointF(last, textPaint.textHeight().toFloat()))
                }
            }
        }
    }

    private fun initOverlayPaint() {
        /**
         * Create temporary paint and bitmap for overlay shader
         */
        val paint = Paint()
        paint.color = overlayColor
        paint.strokeWidth = 2f

        // Create bitmap and canvas to draw overlay vertical line
        val bitmap = Bitmap.createBitmap(1, shapeHeight.toInt() + shapeMarginTop, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        bitmapCanvas.drawLine(0f, 0f, 0f, shapeMarginTop.toFloat(), paint)

        // Create overlay paint and set shader for it
        overlayPaint = Paint()
        overlayPaint.isAntiAlias = true
        overlayShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        overlayPaint.shader = overlayShader
    }

    /**
     * Draw [progressDrawable] to bitmap and set it as shader of [progressPaint]
     */
    private fun initProgressPain() {
        // This is a one-pixel column with CLAMP on both axes, so only the drawable's vertical
        // variation shows; each row is stretched across the shape.
        val bitmap = Bitmap.createBitmap(1, shapeHeight.toInt() + shapeMarginTop, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        progressDrawable?.setBounds(0, shapeMarginTop, bitmapCanvas.width, bitmapCanvas.height)
        progressDrawable?.draw(bitmapCanvas)
        progressPaint.isAntiAlias = true
        progressPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Init shape field according to custom bold 'L' shape with constants:
     * 0.3579 - a ratio of [shapeWidth] and [shapeHeight]
     * 0.66 - a ratio of [shapeRadius] and [shapeHeight]
     * 23 (in degrees) - a crosshair rotation for milestone lines end points
     */
    private fun initShapeFields() {
        // Get a view height, calculate shape parameters and shape pivot point
        shapeHeight = height.minus(shapeMarginTop).toFloat()
        shapeWidth = shapeHeight.times(0.3579f)
        shapeRadius = shapeHeight.times(0.66f)
        shapePivotX = shapeWidth - shapeRadius
        shapePivotY = shapeHeight.div(2) + shapeMarginTop

        // Cross hair vertical and horizontal lines end points to draw
        val debugAngle = 23.0
        val x: Float = (Math.cos(Math.toRadians(debugAngle)) * shapeRadius).toFloat()
        val y: Float = Math.sqrt((shapeRadius * shapeRadius - x * x).toDouble()).toFloat()
        // With the numbers above, p1 is about (79.4, 102.95), which is r * (cos 23, -sin 23) from
        // the pivot.
        val p1 = PointF(shapePivotX.plus(x), shapePivotY.minus(y))
        val p2 = PointF(shapeWidth, shapeHeight / 2 + shapeMarginTop)

        milestoneLineEndPoints = listOf(
                PointF(p1.x, shapeHeight.minus(shapeHeight / 4) + shapeMarginTop),
                p2,
                p1
        )
    }

    /**
     * Init shape path
     */
    private fun initShapePath() {
        shapePath = Path()
        shapePath.moveTo(shapeWidth.times(0.04605f), shapeMarginTop.plus(shapeHeight.times(0.1416f)))
        shapePath.quadTo(shapeWidth.times(1.1f), shapeMarginTop.plus(shapeHeight.times(0.6f)), 0f, shapeMarginTop + shapeHeight)
        shapePath.lineTo(shapeWidth.times(0.1845f), shapeMarginTop.plus(shapeHeight.times(0.9941f)))
        shapePath.quadTo(shapeWidth.times(1.6f), shapeMarginTop.plus(shapeHeight.times(0.55f)), shapeWidth.times(0.4177f), shapeMarginTop.toFloat())
        shapePath.close()
    }

    /**
     * onDraw draws milestone texts, the progress shape, the overlay and the milestone lines
     */
    override fun onDraw(canvas: Canvas) {
        // Texts are drawn before the mirroring scale so they are never flipped; their reversed
        // positions are already computed in initMilestoneTextPoints.
        drawMilestoneTexts(canvas)
        if (isReverseDraw) {
            canvas.scale(-1f, 1f, (width / 2).toFloat(), (height / 2).toFloat())
        }
        // This relies on onSizeChanged having run first, because shapePath and overlayShader are
        // lateinit.
        canvas.drawPath(shapePath, progressPaint)
        drawClippedOverlayShape(canvas)
        canvas.drawPath(shapePath, milestoneLinePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // initShapeFields must run first, since every later init reads shapeHeight, shapeWidth or
        // milestoneLineEndPoints. Text points come last because they need the line end points and
        // width.
        initShapeFields()
        initShapePath()
        initProgressPain()
        initOverlayPaint()
        initMilestoneLinePaint()
        initMilestoneTextPoints(milestoneTexts)
    }

    companion object {
        /**
         * This is the rotation in degrees reached at progress 1.
         */
        const val ANGLE_FROM_50_TO_100 = 47
        const val PROGRESS_50 = 0.5f
        const val MAX_MILESTONES_COUNT = 4
    }

}
