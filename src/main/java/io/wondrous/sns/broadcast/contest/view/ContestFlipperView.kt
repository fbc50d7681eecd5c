/*
 * Keeps one child view per contest and flips between them with the ViewAnimator's in and out
 * animations. setContests adds, removes and rebinds children, and marks contests whose place got
 * better. checkIfCurrentViewNeedsAnimation runs on attach, after setContests, after the slide-in
 * and after each item animation. It either plays the shown contest's marked animation or schedules
 * the next flip. Every delayed step goes through animHandler, which is cleared before each
 * decision and on detach, so at most one step is pending.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator
import com.meetme.util.android.Animations.SimpleAnimationListener
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.broadcast.contest.ContestFlipperItem
import io.wondrous.sns.data.contests.PositionDisplay
import io.wondrous.sns.data.contests.SnsContestUserType
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.SnsTimedIconPlacement
import sns.core.R

/**
 * Shows a broadcast's contests one at a time, flipping to the next after [setShowNextDelayMs]; a
 * click on it reports the shown contest's id.
 */
class ContestFlipperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewAnimator(context, attributeSet) {

    companion object {
        /**
         * Static so plain Java can call it. The id comes from the child shown now, not from the
         * arguments, and nothing is reported while that child has no bound contest.
         */
        @JvmStatic
        fun onContestItemClicked(view: ContestFlipperView, item: ContestFlipperItem?, v: View) {
            (view.currentView as? ContestPreviewView)?.item?.contest?.id?.let { view.callback(it) }
        }
    }

    private var showNextDelayMs = 8_000L

    private var diamondsToNextPlaceTimeMs = 20_000L

    private var showDiamondsProgress = false

    // kept by contest id, so a contest keeps its view and state between updates
    private val views = mutableMapOf<String, ContestPreviewView>()

    /**
     * Ids whose item animation waits until that contest is shown. It is a set, so several
     * improvements before then play the animation once.
     */
    private val scheduledItemAnimation = mutableSetOf<String>()

    private val animHandler = Handler()

    /**
     * Set by initView, which must run before setContests creates a preview, or reading it throws.
     */
    private lateinit var imageLoader: ImageLoader

    private var callback: (String) -> Unit = {}

    /**
     * setContests can run before attach, and animation steps then wait for onAttachedToWindow.
     */
    private var isAttachedToWindowLocal = false

    private val itemAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            checkIfCurrentViewNeedsAnimation()
        }
    }

    private val showNextRunnable = Runnable { showNext() }

    /**
     * Posted instead of a flip while an item animation still runs, so the check repeats on a later
     * message until the animation stops.
     */
    private val playCurrentAnimation = Runnable { checkIfCurrentViewNeedsAnimation() }

    init {
        clipChildren = false
        clipToPadding = false
        setAnimateFirstView(true)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.sns_contest_preview_in).apply {
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // The flip delay counts from the end of the slide-in, not from the showNext
                    // call.
                    checkIfCurrentViewNeedsAnimation()
                }
            })
        }
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.sns_contest_preview_out)
    }

    fun initView(imageLoader: ImageLoader, callback: (String) -> Unit) {
        this.imageLoader = imageLoader
        this.callback = callback
        setOnClickListener { onContestItemClicked(this, null, it) }
    }

    /** Shows the contests, or hides them while the broadcast's controls are hidden; without a contest it stays hidden. */
    fun showContests(show: Boolean) {
        visibility = if (show && childCount > 0) View.VISIBLE else View.GONE
    }

    fun setShowNextDelayMs(delayMs: Long) {
        showNextDelayMs = delayMs
    }

    fun setShowDiamondsProgress(show: Boolean) {
        showDiamondsProgress = show
        // Existing pill previews are updated here, and new ones take the stored value in
        // createPreview.
        views.values.forEach { (it as? ContestPreviewPositionPillView)?.setShowDiamondsProgress(show) }
    }

    fun setDiamondsToNextPlaceTimeMs(timeMs: Long) {
        diamondsToNextPlaceTimeMs = timeMs
        views.values.forEach { (it as? ContestPreviewPositionPillView)?.setDiamondsToNextPlaceTimeMs(timeMs) }
    }

    /**
     * Children whose contest left the list are removed first. A kept contest keeps its child and
     * place, and new ones are appended in list order.
     */
    fun setContests(items: List<SnsUserContest>) {
        (views.keys - items.map { it.contest.id }).forEach { id ->
            views.remove(id)?.let { removeView(it as View) }
        }
        items.forEach { contest ->
            val contestPreview = views[contest.contest.id] ?: createPreview(contest).also {
                it.setImageLoader(imageLoader)
                it.setAnimatorListener(itemAnimatorListener)
                views[contest.contest.id] = it
                addView(it as ViewGroup)
            }
            // a better (lower) position than the one shown plays the item's animation
            val positionDiff = compareValues(contestPreview.item?.position, contest.position)
            // compareValues puts null below any number. A new preview has no item yet, so its
            // first bind schedules nothing. Shown 5 and new 3 gives a positive result and marks
            // the contest; 3 then 5 drops a pending mark.
            if (positionDiff > 0) {
                scheduledItemAnimation.add(contest.contest.id)
            } else if (positionDiff < 0) {
                scheduledItemAnimation.remove(contest.contest.id)
            }
            // Bound only after the comparison, since binding replaces the item read above.
            contestPreview.bind(contest)
        }
        if (isAttachedToWindowLocal) {
            checkIfCurrentViewNeedsAnimation()
        }
    }

    private fun createPreview(contest: SnsUserContest): ContestPreviewView =
        when (if (contest.contest.userType == SnsContestUserType.VIEWER) SnsTimedIconPlacement.BOTTOM else SnsTimedIconPlacement.TOP) {
            SnsTimedIconPlacement.BOTTOM -> SnsViewerContestPreviewView(context)
            SnsTimedIconPlacement.TOP -> when (contest.contest.style.positionDisplay) {
                PositionDisplay.OVERLAY -> ContestPreviewPositionOverlayView(context)
                // Pills take the current diamonds settings; later setters push new values to them.
                PositionDisplay.PILL -> ContestPreviewPositionPillView(context).also {
                    it.setShowDiamondsProgress(showDiamondsProgress)
                    it.setDiamondsToNextPlaceTimeMs(diamondsToNextPlaceTimeMs)
                }
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachedToWindowLocal = true
        checkIfCurrentViewNeedsAnimation()
    }

    override fun onDetachedFromWindow() {
        isAttachedToWindowLocal = false
        super.onDetachedFromWindow()
        animHandler.removeCallbacksAndMessages(null)
    }

    private fun checkIfCurrentViewNeedsAnimation() {
        // Cleared first so the new decision replaces whatever was pending.
        animHandler.removeCallbacksAndMessages(null)
        val current = currentView as? ContestPreviewView ?: return
        if (current.isAnimationRunning) {
            animHandler.post(playCurrentAnimation)
            return
        }
        val contestId = current.item?.contest?.id ?: return
        // remove returns true only for a marked id, so each mark plays once. When the animation
        // ends, itemAnimatorListener checks again and schedules the flip.
        if (scheduledItemAnimation.remove(contestId)) {
            current.playAnimation()
        } else if (childCount > 1) {
            animHandler.postDelayed(showNextRunnable, showNextDelayMs)
        }
    }
}
