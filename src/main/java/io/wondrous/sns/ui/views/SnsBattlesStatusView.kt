/*
 * Shows the current battle phase as a colored rounded pill of text. On each status change it
 * collapses, swaps its content, and pops back in with pulses. Setting status to COOL_DOWN or
 * LAST_CALL starts animateIn, which cancels any running sequence and builds a single AnimatorSet;
 * any other value hides the view at once. Pill padding, corner radius, colors and text appearances
 * are read once from XML attributes with resource defaults. Each status gets one lazily built
 * ShapeDrawable that is then reused. runningAnimator is the only shared animation state, so a new
 * status replaces the previous sequence.
 */
package io.wondrous.sns.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import sns.battles.res.R

public class SnsBattlesStatusView : AppCompatTextView {

    /**
     * ACTIVE has no pill; setting it hides the view, the same as null.
     */
    public enum class Status {
        COOL_DOWN, LAST_CALL, ACTIVE
    }

    private val pillTopPadding: Int
    private val pillBottomPadding: Int
    private val pillRightPadding: Int
    private val pillLeftPadding: Int
    private val pillCornerRadius: Float

    @ColorInt
    private val lastCallColor: Int

    @ColorInt
    private val coolDownColor: Int

    @StyleRes
    private val coolDownTextAppearance: Int

    @StyleRes
    private val lastCallTextAppearance: Int

    /**
     * The text and pill are applied by animateIn, once its collapse finishes when the view is
     * already visible.
     */
    public var status: Status? = null
        set(s) {
            field = s
            when (s) {
                Status.COOL_DOWN -> {
                    animateIn(s)
                }
                Status.LAST_CALL -> {
                    animateIn(s)
                }
                else -> {
                    // Null and ACTIVE hide immediately, without animation.
                    text = null
                    visibility = View.GONE
                }
            }
        }

    /**
     * Built on first use. Building either drawable also applies the pill padding to the view.
     */
    private val lastCallDrawable: ShapeDrawable by lazy { createPillDrawable(Status.LAST_CALL) }
    private val coolDownDrawable: ShapeDrawable by lazy { createPillDrawable(Status.COOL_DOWN) }

    /**
     * Kept so that a new status can cancel the sequence that is still scaling the view.
     */
    private var runningAnimator: AnimatorSet? = null

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        // Each pill attribute falls back to a dimension, color or style resource when it is
        // missing.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SnsBattlesStatusView, defStyleAttr, 0)
        pillTopPadding = ta.getDimensionPixelSize(
            R.styleable.SnsBattlesStatusView_snsPillPaddingTop,
            resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_top_padding)
        )

        pillBottomPadding = ta.getDimensionPixelSize(
            R.styleable.SnsBattlesStatusView_snsPillPaddingBottom,
            resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_bottom_padding)
        )

        pillRightPadding = ta.getDimensionPixelSize(
            R.styleable.SnsBattlesStatusView_snsPillPaddingRight,
            resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_horizontal_padding)
        )

        pillLeftPadding = ta.getDimensionPixelSize(
            R.styleable.SnsBattlesStatusView_snsPillPaddingLeft,
            resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_horizontal_padding)
        )

        pillCornerRadius = ta.getDimensionPixelSize(
            R.styleable.SnsBattlesStatusView_snsPillCornerRadius,
            resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_corner_radius)
        ).toFloat()

        // Default colors are resolved without a theme.
        lastCallColor = ta.getColor(
            R.styleable.SnsBattlesStatusView_snsLastCallColor,
            ResourcesCompat.getColor(
                resources,
                R.color.sns_battle_last_call_pill, null
            )
        )

        coolDownColor = ta.getColor(
            R.styleable.SnsBattlesStatusView_snsCooldownColor,
            ResourcesCompat.getColor(
                resources,
                R.color.sns_battle_cool_down_pill, null
            )
        )
        coolDownTextAppearance = ta.getResourceId(
            R.styleable.SnsBattlesStatusView_snsCooldownTextAppearance,
            R.style.Sns_Battles_StatusView_Cool_Down_TextAppearance
        )
        lastCallTextAppearance = ta.getResourceId(
            R.styleable.SnsBattlesStatusView_snsLastCallTextAppearance,
            R.style.Sns_Battles_StatusView_Last_Call_TextAppearance
        )
        ta.recycle()
        // Shows the last call pill in the layout editor preview.
        if (isInEditMode) {
            status = Status.LAST_CALL
        }
    }

    private fun animateIn(status: Status) {
        // Cancelled first so that two sequences never drive scaleX and scaleY at the same time.
        runningAnimator?.cancel()
        val animatorSet = AnimatorSet()
        runningAnimator = animatorSet
        var hideAnimation: Animator? = null

        // An already visible pill collapses first and changes its content only after the collapse
        // ends, so the old text is never swapped at full size. A hidden view is shown and takes
        // the new content at once.
        if (visibility == View.VISIBLE) {
            hideAnimation = createHideAnimation()
            hideAnimation!!.addListener(object : AnimatorListenerAdapter() {
                public override fun onAnimationEnd(animation: Animator) {
                    updateViewForStatus(status)
                }
            })
        } else {
            visibility = View.VISIBLE
            updateViewForStatus(status)
        }

        // Each pulse goes 1 to 1.2 to 1 in 500 ms and repeats once, so it lasts 1000 ms.
        val showAnimation = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f).setDuration(500)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.2f, 1.0f).setDuration(500)
        scaleYAnimator.repeatCount = 1
        val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.2f, 1.0f).setDuration(500)
        scaleXAnimator.repeatCount = 1

        // The second pulse pair waits 1500 ms after the grow ends, which is 500 ms after the first
        // pulse finishes.
        val scaleYDelayedAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.2f, 1.0f).setDuration(500)
        scaleYDelayedAnimator!!.repeatCount = 1
        scaleYDelayedAnimator!!.startDelay = 1500

        val scaleXDelayedAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.2f, 1.0f).setDuration(500)
        scaleXDelayedAnimator!!.repeatCount = 1
        scaleXDelayedAnimator!!.startDelay = 1500

        if (hideAnimation != null) {
            animatorSet.play(hideAnimation)?.before(showAnimation)
        }

        // Timeline when the view was visible: collapse 0–500 ms, grow 500–1000, first pulse
        // 1000–2000, second pulse 2500–3500. When hidden, the collapse is skipped and every later
        // step runs 500 ms earlier.
        animatorSet.play(scaleYAnimator)?.with(scaleXAnimator)
            ?.with(scaleXDelayedAnimator)
            ?.with(scaleYDelayedAnimator)
            ?.after(showAnimation)
        animatorSet.start()
    }

    private fun createHideAnimation(): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f).setDuration(500)
    }

    internal fun createPillDrawable(status: Status): ShapeDrawable {
        val radius = pillCornerRadius
        // The eight values are the x and y radii of the four corners. With no inset and no inner
        // shape, the result is a solid rounded rectangle.
        val outer = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val roundRectShape = RoundRectShape(outer, null, null)
        // This side effect sets padding on the view itself, not on the drawable.
        setPadding(pillLeftPadding, pillTopPadding, pillRightPadding, pillBottomPadding)
        val shapeDrawable = ShapeDrawable(roundRectShape)
        shapeDrawable.paint.style = Paint.Style.FILL

        @ColorInt val color: Int
        // ACTIVE or any other status throws, since only the two pill statuses have a color.
        when (status) {
            SnsBattlesStatusView.Status.COOL_DOWN -> color = coolDownColor
            SnsBattlesStatusView.Status.LAST_CALL -> color = lastCallColor
            else -> throw IllegalStateException("Can not create a pill for status :$status")
        }

        shapeDrawable.paint.color = color
        return shapeDrawable
    }

    private fun updateViewForStatus(status: Status) {
        // animateIn only ever passes COOL_DOWN or LAST_CALL, so the hiding branch is not reached
        // from there.
        when (status) {
            SnsBattlesStatusView.Status.COOL_DOWN -> {
                setText(R.string.sns_battles_cool_down_pill)
                setBackground(coolDownDrawable)
                // The appearance is applied after the text; it restyles the text but does not
                // replace it.
                TextViewCompat.setTextAppearance(this@SnsBattlesStatusView, coolDownTextAppearance)
            }
            SnsBattlesStatusView.Status.LAST_CALL -> {
                setText(R.string.sns_battles_last_call_pill)
                setBackground(lastCallDrawable)
                TextViewCompat.setTextAppearance(this@SnsBattlesStatusView, lastCallTextAppearance)
            }
            else -> {
                setText(null)
                setVisibility(View.GONE)
            }
        }
    }
}
