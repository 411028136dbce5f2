/*
 * Draws an animated score gauge: an outer ring that fills up to a score, an inner ring that fills
 * up to a discount, a centred value, and small labels bent along the rings. A caller sets colours
 * with setScoreUI or setDiscountUI, then calls animateTo with both targets. Each onDraw turns
 * progress, a fraction from 0 to 1, into staged fill and fade factors. Sizes are computed once, on
 * the first draw. ringPosition and markerOffset shift rings sideways by whole view widths while
 * the score pager swipes.
 */
package com.privilia.bestdriver.ui.view.home

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import com.targatelematics.targadrive.R

import kotlin.math.PI

import unnamed.AnimationUpdater
import unnamed.AnimatorEndListener2
import unnamed.BaseChartView
import unnamed.ResourceColors
import unnamed.ResultUtils

class ChartView : BaseChartView {

    /**
     * Property initializers, including those of mainPaint and labelPaint, run before this body, so
     * both paints can be set up here. A missing dimension attribute falls back to 1 px, a missing
     * colour to black, and each scale to 1.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        noScoreLabel = context.getString(R.string.scores_card_no_score_label)

        mainPaint.isAntiAlias = true
        mainPaint.isFakeBoldText = true
        labelPaint.isAntiAlias = true

        var attr = context.obtainStyledAttributes(attrs, R.styleable.ChartView_attr)

        ringScale = attr.getFloat(R.styleable.ChartView_attr_ringScale, 1.0F)
        textScale = attr.getFloat(R.styleable.ChartView_attr_textScale, 1.0F)

        lineWidth =
            attr.getDimensionPixelSize(R.styleable.ChartView_attr_lineWidth, 1).toFloat()
        margin =
            attr.getDimensionPixelSize(R.styleable.ChartView_attr_margin, 1).toFloat()

        ringColor1 = attr.getColor(R.styleable.ChartView_attr_ringColor1, Color.BLACK)
        ringColor2 = attr.getColor(R.styleable.ChartView_attr_ringColor2, Color.BLACK)
        innerRingColor1 = attr.getColor(R.styleable.ChartView_attr_innerRingColor1, Color.BLACK)
        innerRingColor2 = attr.getColor(R.styleable.ChartView_attr_innerRingColor2, Color.BLACK)
        ringBackColor = attr.getColor(R.styleable.ChartView_attr_ringBackColor, Color.BLACK)

        outerWidth =
            attr.getDimensionPixelSize(R.styleable.ChartView_attr_outerWidth, 1)
                .toFloat()

        innerWidth =
            attr.getDimensionPixelSize(R.styleable.ChartView_attr_innerWidth, 1).toFloat()

        mainTextColor = attr.getColor(R.styleable.ChartView_attr_textColor1, Color.BLACK)

        // The second text colour is used only by labelPaint; mainPaint gets its colour on every
        // frame in onDraw.
        val t2 = attr.getColor(R.styleable.ChartView_attr_textColor2, Color.BLACK)
        val typefaceLight = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textUpper = attr.getString(R.styleable.ChartView_attr_textUpper)
        textLower = attr.getString(R.styleable.ChartView_attr_textLower)

        attr.recycle()

        mainPaint.typeface = typefaceLight

        labelPaint.typeface = typefaceLight
        labelPaint.color = t2

        // The no-score label is drawn in this colour, so it matches the empty background rings.
        ringStartColor = ringBackColor

    }

    /**
     * Shown in the centre when noData is set, unless discount mode replaces the text.
     */
    private val noScoreLabel: String

    /**
     * ringScale sets innerRadius as a fraction of outerRadius; textScale sets the centre text size
     * as a fraction of the ring diameter.
     */
    private val ringScale: Float
    private val textScale: Float

    /**
     * Each label must be set whenever onDraw draws it, because drawTextOnArc dereferences it with
     * !!.
     */
    private val textUpper: String?
    private val textLower: String?

    var centerX = 0f
    /**
     * onDraw recomputes centerX on every frame from ringPosition; centerY stays at half the
     * height.
     */
    var centerY = 0f

    var outerRadius = 0f
    var innerRadius = 0f

    /**
     * Captured on the first draw only.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Targets from animateTo: maxScore is the outer ring's end percent, and maxDiscount is the
     * inner ring's end percent.
     */
    private var maxScore = 0
    private var maxDiscount = 0

    private val ringStartColor: Int
    /**
     * Serves both as the label text size and as the label band reserved around the outer ring.
     */
    private val lineWidth: Float

    /**
     * Added around the outer ring when sizing, and between a ring and its label.
     */
    private val margin: Float
    /**
     * The outer arc's two colours for drawArc; setScoreUI and setDiscountUI give both the same
     * value.
     */
    var ringColor1: Int
    var ringColor2: Int
    var innerRingColor1: Int
    var innerRingColor2: Int
    private val ringBackColor: Int
    var mainTextColor: Int

    /**
     * Stroke widths of the outer and inner rings.
     */
    private val outerWidth: Float
    private val innerWidth: Float

    /**
     * When non-zero, onDraw also draws an empty outer ring this many view widths to the side;
     * animateTo resets it to 0.
     */
    var markerOffset = 0
    /**
     * onDraw passes this through the AccelerateInterpolator before using it.
     */
    var progress = 0F
    /**
     * A value of 0 centres the rings, and -1 moves them one full view width to the left.
     */
    private var ringPosition = 0F

    /** The score pager's swipe direction, set while the pages move. */
    var direction = 0

    /** The ring's position in view widths, as the score pager's swipe moves it. */
    var scrollTrigger: Float
        get() = ringPosition
        set(value) {
            // No redraw is requested here; the new position appears at the next onDraw.
            ringPosition = value
        }
    var animator: ValueAnimator? = null
    /**
     * animateTo builds a new animator only while this is false; otherwise it just replaces the
     * targets.
     */
    var animating = false

    private lateinit var mainText: String
    var noData = false

    /**
     * Cleared on the first draw and never set again here, so radii and text sizes follow the size
     * measured at that time.
     */
    private var needsLayout = true

    /**
     * Discount mode scales the outer target in animateTo, shows a percent value in the centre and
     * hides both arc labels.
     */
    var discount = false
    private val labelPaint = TextPaint()


    /**
     * Its default curve squares the input, so the rings start slowly and speed up; for example,
     * progress 0.5 gives 0.25.
     */
    private val interpolator = AccelerateInterpolator()

    /**
     * In discount mode, value is multiplied by 100/25 before ResultUtils.toPercent, so 5 becomes
     * 20.0; onDraw applies the reverse ratio when it writes the text. value1 becomes the inner
     * target unchanged. The started animator runs linearly from 0 to 1 over 667 ms.
     */
    fun animateTo(value: Int, value1: Int) {
        maxScore = when (discount) {
            true -> (ResultUtils.toPercent(value / 25.0F * 100))
            else -> value
        }

        maxDiscount = value1
        markerOffset = ZERO

        // A running animation is not restarted; its remaining frames read the new targets.
        if (!animating) {
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.let {
                it.duration = 667
                it.interpolator = LinearInterpolator()
                it.addUpdateListener(AnimationUpdater(ZERO, this))
                it.addListener(AnimatorEndListener2(3, this))
                it.start()
            }
        }

    }

    /**
     * Any percentage below 1, including 0 and negatives, picks yellow, and 1 or more picks green.
     * Only the outer ring and the text change, and no redraw is requested.
     */
    fun setDiscountUI(percentage: Int) {
        val discountColorId: Int
        discountColorId = if (percentage < 1) R.color.scoreColorYellow
        else R.color.scoreColorGreen

        val discountColor = ResourceColors.getColor(context, discountColorId)
        ringColor1 = discountColor
        ringColor2 = discountColor
        mainTextColor = discountColor
    }

    /**
     * Both inner gradient slots get the primary colour; the outer ring and the text take
     * scoreColor.
     */
    fun setScoreUI(scoreColor: Int) {
        innerRingColor1 = ResourceColors.getColor(context, R.color.primaryColor)
        innerRingColor2 = ResourceColors.getColor(context, R.color.primaryColor)
        ringColor1 = scoreColor
        ringColor2 = scoreColor
        mainTextColor = scoreColor
    }

    private val mainPaint = TextPaint()

    /**
     * Four factors from 0 to 1, rewritten on every frame: t[0] fades the centre text, t[1] fades
     * the upper label, t[2] fills the inner arc and t[3] fades the lower label.
     */
    var t = FloatArray(4)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        val i_angle = interpolator.getInterpolation(progress)

        // Each factor ramps linearly inside its own window of i_angle: t[0] over 0 to 0.45, t[1]
        // over 0.4 to 0.5, t[2] over 0.5 to 0.95 and t[3] over 0.9 to 1. Each is 0 before its
        // window and 1 after it. For example, progress 0.8 gives i_angle 0.64, so t[0] = 1, t[1] =
        // 1, t[2] ≈ 0.31 and t[3] = 0.
        t[0] = if (i_angle < 0.45f) (1 - ((0.45f - i_angle) / 0.45f)) else 1f
        t[1] = if (i_angle < 0.4f) {
            0f
        } else {
            if (i_angle < 0.5f) (1 - ((0.5f - i_angle) / 0.1f)) else 1f
        }
        t[2] = if (i_angle < 0.5f) {
            0f
        } else {
            if (i_angle < 0.95f) 1 - ((0.95f - i_angle) / 0.45F) else 1f
        }
        t[3] = if (i_angle < 0.9f) {
            0f
        } else {
            if (i_angle < 1f) 1 - ((1f - i_angle) / 0.1f) else 1f
        }

        if (needsLayout) {
            needsLayout = false

            viewWidth = measuredWidth
            viewHeight = measuredHeight

            // This local t shadows the field array and holds the ring diameter: the short side
            // minus, on each side, half the outer stroke, the label band and the margin. For 400
            // by 300 px, with outerWidth 20, lineWidth 12 and margin 4, it is 300 - 52 = 248, so
            // outerRadius is 124.
            var t = minOf(viewWidth, viewHeight).toFloat() - (((outerWidth * 0.5F) + lineWidth + margin) * 2)
            outerRadius = t * 0.5F
            innerRadius = outerRadius * ringScale
            centerY = viewHeight * 0.5F

            mainPaint.textSize = t * textScale
            labelPaint.textSize = lineWidth
        }

        centerX = (ringPosition + 0.5F) * viewWidth

        // Both values truncate toward zero. The outer ring follows i_angle from the start, while
        // the inner ring stays empty until t[2] starts at i_angle 0.5.
        val ringPercent = ((maxScore * i_angle).toInt())
        val ringPercent2 = ((maxDiscount * t[2]).toInt())

        mainText = if (noData) {
            "--"
        } else {
            ringPercent.toString()
        }

        // With no data in score mode, both rings are drawn as empty background circles; noData in
        // discount mode still takes the filled branch.
        if (noData && !discount) {
            drawRing(
                canvas,
                centerX,
                centerY,
                outerRadius,
                0,
                100,
                outerWidth,
                ringBackColor
            )
            drawRing(
                canvas,
                centerX,
                centerY,
                innerRadius,
                0,
                100,
                innerWidth,
                ringBackColor
            )
        } else {
            // First the background track, with ringPercent and 100 as bounds, then the coloured
            // arc up to ringPercent on the same radius.
            drawRing(
                canvas,
                centerX,
                centerY,
                outerRadius,
                ringPercent,
                100,
                outerWidth,
                ringBackColor
            )
            drawArc(
                canvas,
                centerX,
                centerY,
                outerRadius,
                ringPercent,
                outerWidth,
                ringColor1,
                ringColor2
            )

            drawArc(
                canvas,
                centerX,
                centerY,
                innerRadius,
                ringPercent2,
                innerWidth,
                innerRingColor1,
                innerRingColor2
            )
        }

        // Draws the neighbouring page's empty outer ring; for example, markerOffset 1 places it
        // one view width to the right.
        if (markerOffset != 0) {
            drawRing(
                canvas,
                centerX + ((markerOffset * viewWidth)),
                centerY,
                outerRadius,
                0,
                100,
                outerWidth,
                ringBackColor
            )
        }

        // The no-score label stays fully opaque, while a number fades in with t[0].
        if (noData) {
            mainText = noScoreLabel
            mainPaint.color = ringStartColor
            mainPaint.alpha = (255).toInt()
        } else {
            mainText = ringPercent.toString()
            mainPaint.color = mainTextColor
            mainPaint.alpha = (255 * t[0]).toInt()
        }

        // Discount mode overrides both cases, noData included, scaling the ring value back by
        // 25/100; for example, ringPercent 40 gives formatScore(10.0).
        if (discount) {

            mainText = ResultUtils.formatScore(ringPercent * 25.0F / 100.0).toString()
            mainPaint.color = mainTextColor
            mainPaint.alpha = (255 * t[0]).toInt()
        }


        // The layout is as wide as the canvas and centre-aligned, so moving its left edge to
        // centerX minus half that width centres the text on the ring. A zero-width canvas draws no
        // text.
        if (!discount) {
            val width = canvas.width.toFloat()
            if (width > 0) {
                val staticLayout = StaticLayout(mainText, mainPaint, width.toInt(), Layout.Alignment.ALIGN_CENTER,             1.0f, 0.0f, false)
                canvas.save()
                val textX = centerX - staticLayout.width * 0.5F
                val textY = centerY - staticLayout.height * 0.5F
                canvas.translate(textX, textY)
                staticLayout.draw(canvas)
                canvas.restore()
            }
        } else {
            val width = canvas.width.toFloat()
            if (width > 0) {


                // toLong() requires mainText to be a whole-number string here.
                var textMainDiscount = mainText.toLong().toString() + "%"

                // superscript, shrunken percent sign after the value
                val spannable = SpannableString(textMainDiscount)
                spannable.setSpan(SuperscriptSpan(), spannable.length - 1, spannable.length,  0)
                spannable.setSpan(RelativeSizeSpan(0.35f), spannable.length - 1, spannable.length,  0)

                val staticLayout = StaticLayout(spannable, mainPaint, width.toInt(), Layout.Alignment.ALIGN_CENTER,             1.0f, 0.0f, false)
                canvas.save()
                val textX = centerX - staticLayout.width * 0.5F
                // The factor 0.45 instead of 0.5 places this text slightly lower than the plain
                // number.
                val textY = centerY - staticLayout.height * 0.45F
                canvas.translate(textX, textY)
                staticLayout.draw(canvas)
                canvas.restore()
            }
        }



        // Labels use the final targets rather than the animated values, so they mark the arc's end
        // point while they fade in.
        if (!noData && !discount) {
            labelPaint.alpha = (255 * t[1]).toInt()
            drawTextOnArc(
                canvas,
                textUpper,
                centerX,
                centerY,
                outerRadius,
                maxScore,
                outerWidth,
                false
            )
            // The lower label is skipped when the inner target is 0.
            labelPaint.alpha = (255 * t[3]).toInt()
            if (maxDiscount != 0) {
                    drawTextOnArc(
                    canvas,
                    textLower,
                    centerX,
                    centerY,
                    innerRadius,
                    maxDiscount,
                    innerWidth,
                    true
                )
            }
        }
    }

    /**
     * Bends text along a circle around (x, y) so that it covers the arc just before the percent
     * position, measured clockwise from twelve o'clock. When isDiscount is true, the text sits
     * inside its ring instead of outside.
     */
    private fun drawTextOnArc(
        canvas: Canvas,
        text: String?,
        x: Float,
        y: Float,
        radius: Float,
        percent: Int,
        myLineWidth: Float,
        isDiscount: Boolean
    ) {
        // Converts percent to radians of a full turn; for example, 30 gives about 1.885 rad, or
        // 108 degrees.
        val angle = percent * 6.2831855F / 100.0F
        // text on the lower half of the ring runs the other way round
        val side = if (percent >= 25 && percent < 75) -1 else 1
        // outer is true when the glyphs point away from the ring: on the top half for the upper
        // label, and on the bottom half for the inner one. Then only the descent has to clear the
        // ring; otherwise the full text size does.
        val outer = !((side < 0) != isDiscount)
        val paint = labelPaint
        val lineOffset = if (outer) paint.descent() else paint.textSize
        val direction = if (isDiscount) -1 else 1
        // For example, a bottom-half upper label with radius 124, outerWidth 20, text size 12 and
        // margin 4 gives r = 124 + 10 + 12 + 4 = 150.
        val r = radius + (direction * ((myLineWidth * 0.5f) + lineOffset + margin))
        val path = Path()
        // The bottom half is traced counterclockwise so that the text stays upright.
        path.addCircle(0.0f, 0.0f, r, if (side < 0) Path.Direction.CCW else Path.Direction.CW)
        // On the top half, the start moves back by the text's angular width (width / r), so the
        // text ends at the percent position. On the bottom half, it starts there and runs
        // backwards over the same span.
        val halfWidth = if (side >= 0) (paint.measureText(text, 0, text!!.length) / r) else 0.0f
        val m = Matrix()
        m.setTranslate(x, y)
        // preRotate turns the path about the origin before the translation, and the -90 degrees
        // makes percent 0 match twelve o'clock.
        m.preRotate((-90.0f + ((angle - halfWidth) * 180.0f) / PI.toFloat()))

        path.transform(m)

        canvas.drawTextOnPath(text!!, path, 0.0F, 0.0F, paint)

    }

    companion object {
        const val ZERO = 0
    }
}
