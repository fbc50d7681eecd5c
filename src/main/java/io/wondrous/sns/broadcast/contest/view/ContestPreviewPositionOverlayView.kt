/*
 * Shows a user's contest standing as an overlay card: bind fills a logo or trophy icon, an
 * outlined position label and the contest end time, and playAnimation runs a ray, icon and text
 * animation together. setImageLoader must be called before bind for a contest with a logo URL,
 * because the loader is a lateinit field. The animator is built lazily on the first play that
 * finds the view measured, and cancelAnimation both stops it and drops any pending retry.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnimatorRes
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.broadcast.contest.anim.ViewVisibilityAnimatorListener
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.core.R
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.views.text.OutlineSpan

internal class ContestPreviewPositionOverlayView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), ContestPreviewView {

    private val positionFormatter = ContestPositionFormatter(context)

    @Dimension
    private val superscriptSize: Int

    @Dimension
    private val positionOutlineStrokeWidth: Float

    private val iconView: ImageView
    private val iconBgView: View
    private val positionView: TextView
    private val remainingTimeView: TextView

    private var currentItem: SnsUserContest? = null
    private lateinit var imageLoader: ImageLoader

    private var animator: Animator? = null
    private var animatorListener: Animator.AnimatorListener? = null
    /**
     * Kept as one Runnable instance so removeCallbacks can find and drop the same posted retry.
     */
    private val playAnimation = Runnable { playAnimation() }

    init {
        inflate(context, R.layout.sns_broadcast_contests_preview_position_overlay_view, this)

        // Allows children, including animated ones, to draw outside their own bounds and this
        // view's padding.
        clipChildren = false
        clipToPadding = false

        superscriptSize = context.resources.getDimensionPixelSize(R.dimen.sns_contest_superscript_octothorpe)
        positionOutlineStrokeWidth = context.resources.getDimension(R.dimen.sns_contest_position_outline_stroke_width)

        iconView = findViewById(R.id.sns_contest_icon)
        iconBgView = findViewById(R.id.sns_contest_bg)
        positionView = findViewById(R.id.sns_contest_position)
        remainingTimeView = findViewById(R.id.sns_contest_remaining_time)
    }

    private fun createPositionSpan(text: CharSequence, @ColorInt strokeColor: Int): CharSequence {
        val spannableString = SpannableString(text)
        spannableString.setSpan(OutlineSpan(strokeColor, positionOutlineStrokeWidth), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        // For text like "#3", the leading "#" is shrunk to superscriptSize and raised, while the
        // outline covers the whole string.
        if (text.startsWith("#")) {
            spannableString.setSpan(AbsoluteSizeSpan(superscriptSize, false), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(SuperscriptSpan(), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    @SuppressLint("RestrictedApi")
    private fun loadAnimator(@AnimatorRes animatorRes: Int): Animator =
        AnimatorInflaterCompat.loadAnimator(context, animatorRes)

    private fun setupAnimator(): Animator {
        val rayAnimator = loadAnimator(R.animator.sns_contest_ray)
        rayAnimator.setTarget(iconBgView)
        rayAnimator.addListener(ViewVisibilityAnimatorListener(iconBgView))

        val iconAnimator = loadAnimator(R.animator.sns_contest_icon)
        iconAnimator.setTarget(iconView)

        val textAnimator = loadAnimator(R.animator.sns_contest_pill_text)
        textAnimator.setTarget(positionView)

        val animator = AnimatorSet()
        // All three animators start together as one set, so cancel and isRunning act on them as a
        // group.
        animator.playTogether(iconAnimator, textAnimator, rayAnimator)
        return animator
    }

    override fun bind(item: SnsUserContest) {
        // Stored so getItem can report which contest this view shows.
        currentItem = item
        val contest: SnsContest = item.contest
        if (contest.style.logoImageUrl != null) {
            imageLoader.loadImage(
                contest.style.logoImageUrl,
                iconView,
                ImageOptions(placeholder = R.drawable.sns_ic_contest_trophy)
            )
        } else {
            iconView.setImageResource(R.drawable.sns_ic_contest_trophy)
        }
        // A null position sets the text to null, clearing any previous position.
        positionView.text = item.position?.let { position ->
            createPositionSpan(
                text = positionFormatter.format(position.toInt(), item.contest.streamMinStartPosition),
                strokeColor = item.contest.style.positionStrokeColor
            )
        }
        // Written as the raw millisecond value, not a formatted time.
        remainingTimeView.text = contest.endTimeMs.toString()
    }

    override fun cancelAnimation() {
        animator?.cancel()
        // Also removes a retry posted by playAnimation while the view was unmeasured.
        removeCallbacks(playAnimation)
    }

    override fun getItem(): SnsUserContest? = currentItem

    /**
     * False before the first successful play, since no animator exists yet.
     */
    override fun isAnimationRunning() = animator?.isRunning ?: false

    override fun playAnimation() {
        removeCallbacks(playAnimation)

        // A width of 0 means layout has not measured the view yet, so the call reposts itself and
        // retries on a later pass of the message loop.
        if (measuredWidth > 0) {
            if (animator == null) {
                animator = setupAnimator().apply {
                    // The listener is attached only when the animator is created, so
                    // setAnimatorListener must come before the first play that builds it.
                    animatorListener?.let {
                        addListener(it)
                    }
                }
            }
            animator?.start()
        } else {
            post(playAnimation)
        }
    }

    override fun setAnimatorListener(listener: Animator.AnimatorListener) {
        this.animatorListener = listener
    }

    override fun setImageLoader(loader: ImageLoader) {
        this.imageLoader = loader
    }
}
