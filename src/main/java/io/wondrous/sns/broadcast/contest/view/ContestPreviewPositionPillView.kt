/*
 * A FrameLayout pill that shows a user's place in a contest, the contest logo and its end time,
 * and plays an entrance animation over those views. Call setImageLoader before bind, since bind
 * uses the lateinit loader whenever the contest has a logo URL. playAnimation builds the
 * AnimatorSet on its first successful call and reuses it after that; the listener from
 * setAnimatorListener is attached only at that build. cancelAnimation stops the set and drops any
 * pending retry.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnimatorRes
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.broadcast.contest.anim.TranslateLeftRightProperty
import io.wondrous.sns.broadcast.contest.anim.ViewVisibilityAnimatorListener
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.core.R
import io.wondrous.sns.data.contests.SnsUserContest

class ContestPreviewPositionPillView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), ContestPreviewView {

    private val iconView: ImageView
    private val iconBgView: View
    private val positionView: TextView
    private val positionShineView: View
    private val remainingTimeView: TextView

    private val positionFormatter = ContestPositionFormatter(context)

    private var animator: Animator? = null
    private lateinit var imageLoader: ImageLoader
    private var currentItem: SnsUserContest? = null
    private var animatorListener: Animator.AnimatorListener? = null

    init {
        // Passing this as the root attaches the inflated children directly to the pill, so the
        // findViewById calls below can resolve them.
        inflate(context, R.layout.sns_broadcast_contests_preview_position_pill_view, this)
        // Disabling clipping lets animated children, such as the ray background and the shine,
        // draw beyond the pill's and its padding's bounds.
        clipChildren = false
        clipToPadding = false

        iconView = findViewById(R.id.sns_contest_icon)
        iconBgView = findViewById(R.id.sns_contest_bg)
        positionView = findViewById(R.id.sns_contest_position)
        positionShineView = findViewById(R.id.sns_contest_shine)
        remainingTimeView = findViewById(R.id.sns_contest_remaining_time)
    }

    /**
     * The lint suppression covers the call into AnimatorInflaterCompat, which lint flags as
     * restricted API.
     */
    @SuppressLint("RestrictedApi")
    private fun loadAnimator(@AnimatorRes resId: Int): Animator {
        return AnimatorInflaterCompat.loadAnimator(context, resId)
    }

    /**
     * Combines three XML animators and one code-built shine into a single set that plays them
     * together. The shine starts 500 ms into the set and runs for 400 ms, so it ends at 900 ms. It
     * drives TranslateLeftRightProperty from 0 to 1.
     */
    private fun setupAnimator(): Animator {
        val rayAnim = loadAnimator(R.animator.sns_contest_ray).apply {
            setTarget(iconBgView)
            addListener(ViewVisibilityAnimatorListener(iconBgView))
        }

        val iconAnim = loadAnimator(R.animator.sns_contest_icon).apply {
            setTarget(iconView)
        }

        val textAnim = loadAnimator(R.animator.sns_contest_pill_text).apply {
            setTarget(positionView)
        }

        val positionShineAnim = ObjectAnimator.ofFloat(positionShineView, TranslateLeftRightProperty(), 0f, 1f).apply {
            startDelay = 500
            duration = 400
            addListener(ViewVisibilityAnimatorListener(positionShineView))
        }

        return AnimatorSet().apply {
            playTogether(iconAnim, textAnim, rayAnim, positionShineAnim)
        }
    }

    override fun bind(item: SnsUserContest) {
        currentItem = item
        with(item.contest) {
            // With a logo URL, the loader shows the trophy as a placeholder until the image
            // arrives. Without one, the trophy resource is set directly, without using the loader.
            style.logoImageUrl?.let {
                imageLoader.loadImage(it, iconView, ImageOptions(placeholder = R.drawable.sns_ic_contest_trophy))
            } ?: iconView.setImageResource(R.drawable.sns_ic_contest_trophy)
        }
        // A null position yields null text, which clears the label instead of leaving the previous
        // contest's value.
        positionView.text = item.position?.let {
            positionFormatter.format(it, item.contest.streamMinStartPosition)
        }

        // The end time is shown as its raw number. For example, 1700 becomes "1700".
        remainingTimeView.text = item.contest.endTimeMs.toString()
    }

    override fun getItem(): SnsUserContest? = currentItem

    /** Whether the progress of diamonds toward the next place is shown, as the flipper sets it. */
    private var showDiamondsProgress = false

    /** How long the diamonds-to-next-place progress is shown, in milliseconds. */
    private var diamondsToNextPlaceTimeMs = 0L

    fun setShowDiamondsProgress(show: Boolean) {
        showDiamondsProgress = show
    }

    fun setDiamondsToNextPlaceTimeMs(timeMs: Long) {
        diamondsToNextPlaceTimeMs = timeMs
    }

    override fun setImageLoader(loader: ImageLoader) {
        this.imageLoader = loader
    }

    override fun cancelAnimation() {
        animator?.cancel()
        // Removing the posted Runnable prevents a cancelled animation from restarting on a later
        // layout pass.
        removeCallbacks(playAnimation)
    }

    /**
     * One stored Runnable is kept so removeCallbacks can match the instance that was posted; a new
     * lambda on each call would never match.
     */
    private val playAnimation = Runnable { playAnimation() }

    override fun playAnimation() {
        // Clears any earlier retry, so at most one retry is pending at a time.
        removeCallbacks(playAnimation)
        // Before layout, measuredWidth is 0. Posting retries on a later message-loop turn,
        // repeating until the view has a width.
        if (measuredWidth > 0) {
            animator = (animator ?: setupAnimator().apply {
                animatorListener?.let {
                    addListener(it)
                }
            })
            animator?.start()
        } else {
            post(playAnimation)
        }
    }

    override fun setAnimatorListener(listener: Animator.AnimatorListener) {
        animatorListener = listener
    }

    /**
     * Reports false while the set has not been built yet.
     */
    override fun isAnimationRunning(): Boolean = animator?.isRunning ?: false
}
