/*
 * Rotates a set of timed icons, contest previews and one gift bingo icon, inside a ViewAnimator.
 * Child views are kept in a map keyed by contest id or bingo card id, so updates rebind existing
 * views instead of recreating them. setContests and setGiftBingo create or reuse children, then
 * checkIfCurrentViewNeedsAnimation decides to play a pending position-change animation, wait and
 * flip, or show the bingo tooltip. All pending work sits on one Handler that is cleared before
 * each new action, so at most one flip or retry is queued. Rotation keeps going through the
 * in-animation's end listener and the item animator listener, which both call back into that
 * check.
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
import io.wondrous.sns.broadcast.TimedIconCallback
import io.wondrous.sns.broadcast.TimedIconContent
import io.wondrous.sns.data.config.BingoIconConfig
import io.wondrous.sns.data.contests.PositionDisplay
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.SnsTimedIconPlacement
import io.wondrous.sns.data.model.gifts.bingo.BingoGame

import kotlin.comparisons.compareValues

import sns.bingo.icon.BingoTooltipListener
import sns.bingo.icon.GiftBingoIconView
import sns.bingo.icon.SnsGiftBingoIconView
import sns.core.R

class TimedIconFlipperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewAnimator(context, attributeSet) {

  companion object {
    private fun runShowNextContest(self: TimedIconFlipperView) {
      self.showNextContest()
    }

    private fun runSwitchToBingo(self: TimedIconFlipperView) {
      self.switchToBingo()
    }

    private fun runPlayCurrentAnimation(self: TimedIconFlipperView) {
      self.checkIfCurrentViewNeedsAnimation()
    }

    /**
     * Maps the current child to click content: a bound contest preview gives its contest id, and a
     * bound bingo icon hides its badge and gives its card id. Any other child, or an unbound one,
     * sends no callback.
     */
    private fun handleIconClick(self: TimedIconFlipperView, callback: TimedIconCallback, v: View) {
      val timedIconContent = when (val current = self.currentView) {
        is ContestPreviewView -> {
          current.item
              ?.contest
              ?.let { contest -> TimedIconContent.Contest(contest.id) }
        }
        is GiftBingoIconView -> {
          current.item
              ?.let { card ->
                current.setBadgeVisibility(false)
                TimedIconContent.Bingo(card.cardId)
              }
        }
        else -> return
      }

      if (timedIconContent != null) {
        callback.onIconClicked(timedIconContent)
      }
    }
  }

  /**
   * How long a contest preview stays before the flipper moves to the next child.
   */
  var showNextIconAfterContestDelayMs = 8_000L

  /**
   * These three bingo timings are defaults; setBingoIconConfigs replaces them.
   */
  private var showNextIconAfterBingoDelayMs = 12_000L
  private var bingoIconAnimationDuration = 5_000L
  private var showBingoIconDurationOnGift = 20_000L

  /**
   * Contest ids whose position number dropped, for example from 5 to 3, and whose move animation
   * should play the next time they are the current child.
   */
  private val scheduledItemAnimation = mutableSetOf<String>()

  // store keep references to avoid view instance re-creation keep its state
  private val views = mutableMapOf<String, View>()

  /**
   * A Handler made with no arguments is bound to the creating thread's looper. Every delayed flip
   * and retry goes through it, and detaching clears it.
   */
  private val animHandler = Handler()

  private lateinit var imageLoader: ImageLoader

  /**
   * Lets setContests and setGiftBingo skip scheduling while detached; onAttachedToWindow then
   * starts the check itself.
   */
  private var isAttachedToWindowLocal = false

  /**
   * When a contest preview's own animator finishes, the state is checked again so the rotation
   * resumes after the item animation.
   */
  private val itemAnimatorListener = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      checkIfCurrentViewNeedsAnimation()
    }
  }
  /**
   * The setter pushes a changed value to existing pill views; new pill views get the current value
   * when setContests creates them.
   */
  var diamondsToNextPlaceTimeMs = 20_000L
    set(value) {
      if (field != value) {
        field = value
        views.values.forEach { view ->
          (view as? ContestPreviewPositionPillView)
              ?.setDiamondsToNextPlaceTimeMs(value)
        }
      }
    }

  var showDiamondsProgress = false
    set(value) {
      if (field != value) {
        field = value
        views.values.forEach { view ->
          (view as? ContestPreviewPositionPillView)?.setShowDiamondsProgress(value)
        }
      }
    }

  /**
   * Shown when there is no position, the position is at or above the threshold, or the style does
   * not hide it. For example, with threshold 10, position 12 and hiding on, this returns false.
   */
  private fun shouldShow(contest: SnsUserContest): Boolean {
    val leaderboardPosition = contest.position
    return leaderboardPosition == null
        || leaderboardPosition.toInt() <= contest.contest.streamMinStartPosition
        || contest.contest.style.hideInStreamMinPosition.not()
  }

  /**
   * A preview that is not yet bound always counts as shown.
   */
  private fun shouldShow(view: ContestPreviewView): Boolean {
    val item = view.item
    return if (item != null) {
      shouldShow(item)
    } else {
      true
    }
  }

  /**
   * Must run before setContests or setGiftBingo, because they read the lateinit imageLoader.
   * Clicks on the whole flipper go to whichever child is current.
   */
  internal fun initView(imageLoader: ImageLoader, callback: TimedIconCallback) {
    this.imageLoader = imageLoader
    setOnClickListener { v -> handleIconClick(this, callback, v) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    isAttachedToWindowLocal = true

    checkIfCurrentViewNeedsAnimation()
  }

  /**
   * Set when a bingo gift arrives and cleared on the next flip; while set, the bingo icon stays
   * for the longer on-gift time.
   */
  private var isBingoInNewGiftState = false
  var canShowBingoTooltip = false

  fun onBingoGiftReceived() {
    // Posted rather than run inline, so the switch runs after the current call returns.
    animHandler.post(switchToBingoRunnable)
    isBingoInNewGiftState = true

  }

  override fun onDetachedFromWindow() {
    isAttachedToWindowLocal = false
    super.onDetachedFromWindow()

    animHandler.removeCallbacksAndMessages(null)
  }

  /**
   * filter builds a new map, so removing from views inside forEach does not change the collection
   * being iterated.
   */
  fun removeBingo() {
    views.filter { pair ->
      pair.value is GiftBingoIconView
    }.forEach { pair ->
      views.remove(pair.key)?.let {
        removeView(it)
      }
    }
  }

  fun setBingoIconConfigs(configs: BingoIconConfig) {
    showNextIconAfterBingoDelayMs = configs.showInContestsTimeInMs
    bingoIconAnimationDuration = configs.sparkleTimeInMs
    showBingoIconDurationOnGift = configs.persistOnGiftTimeInMs
  }

  fun setContests(items: List<SnsUserContest>) {
    // remove contests that are not going to be rendered
    (views.keys - items.map { it.contest.id }).forEach { id ->
      if (views[id] is ContestPreviewView) { // Deleting id might be a bingo id
        views.remove(id)?.let {
          removeView(it)
        }
      }
    }

    // Finish: Cleanup
    items.forEach { contest ->
      // Begin: Get or create view from view pool
      var contestPreview = views[contest.contest.id] as? ContestPreviewView
      if (contestPreview == null) {
        // The view type is chosen only when the id has no view yet. Later bindings reuse that view
        // whatever the placement or position display is by then.
        contestPreview = when (contest.contest.iconPlacement) {
          SnsTimedIconPlacement.BOTTOM -> SnsViewerContestPreviewView(context)
          SnsTimedIconPlacement.TOP -> {
            when (contest.contest.style.positionDisplay) {
              PositionDisplay.OVERLAY -> ContestPreviewPositionOverlayView(context)
              PositionDisplay.PILL -> ContestPreviewPositionPillView(context)
                  .also {
                    it.setShowDiamondsProgress(showDiamondsProgress)
                    it.setDiamondsToNextPlaceTimeMs(diamondsToNextPlaceTimeMs)
                  }
            }
          }
        }
        contestPreview.setImageLoader(imageLoader)
        contestPreview.setAnimatorListener(itemAnimatorListener)
        views[contest.contest.id] = contestPreview as View

        // addView appends, so the rotation order follows the order in which ids were first added,
        // not the order of items.
        addView(contestPreview as ViewGroup)
      }
      // Finish: Get or create view from view pool

      val itemPosition = contestPreview.item?.position
      // compareValues treats null as smallest. Old 5 and new 3 gives a value above 0, so the
      // animation is scheduled. Old 3 and new 5, or an unbound view (null) and new 3, gives a
      // value below 0 and clears any pending animation.
      val positionDiff = compareValues(itemPosition, contest.position)

      if (positionDiff > 0) {
        scheduledItemAnimation.add(contest.contest.id)
      }

      /* Order of items has been changed, removing from scheduledItemAnimation so an animation
      scheduled by a previous order change is not played */
      if (positionDiff < 0) {
        scheduledItemAnimation.remove(contest.contest.id)
      }

      contestPreview.bind(contest)
    }

    if (isAttachedToWindowLocal) {
      checkIfCurrentViewNeedsAnimation()
    }
  }

  fun setGiftBingo(bingoStatus: BingoGame, tooltipListener: BingoTooltipListener) {
    // Delete obsolete bingos
    (views.filter { it.value is GiftBingoIconView }.keys - bingoStatus.card.cardId).forEach {
      views.remove(it)?.let { view -> removeView(view) }
    }

    bingoStatus.card
        .also { bingo ->
          var bingoIconView = views[bingo.cardId] as? GiftBingoIconView
          if (bingoIconView == null) {
            bingoIconView = SnsGiftBingoIconView(context).also {
              it.init(tooltipListener)
              it.setImageLoader(imageLoader)
              views[bingo.cardId] = it
              addView(it)
            }
          }
          bingoIconView.bind(bingo)
        }

    if (isAttachedToWindowLocal) {
      checkIfCurrentViewNeedsAnimation()
    }

  }

  /**
   * Clears the handler first, so whatever this method schedules replaces any earlier pending
   * action. A running contest animation is polled by reposting this check. A pending position
   * animation plays without a flip timer, and itemAnimatorListener resumes the rotation when it
   * ends. A contest preview with no item schedules nothing.
   */
  private fun checkIfCurrentViewNeedsAnimation() {
    animHandler.removeCallbacksAndMessages(null)
    if (childCount == 0) return
    when (val current = currentView) {
      is ContestPreviewView -> {
        if (current.isAnimationRunning) {
          animHandler.removeCallbacksAndMessages(null)
          animHandler.post(playCurrentAnimation)
        } else {
          val contestId = current.item?.contest?.id

          if (contestId != null) {
            if (scheduledItemAnimation.remove(contestId)) {
              playItemAnimation()
            } else {
              playNext(showNextIconAfterContestDelayMs)
            }
          }
        }
      }
      is GiftBingoIconView -> {
        if (isBingoInNewGiftState) {
          playNext(showBingoIconDurationOnGift)
        } else {
          playNext(showNextIconAfterBingoDelayMs)
        }
        // The tooltip shows once; the flag must be set again before it can show once more.
        if (canShowBingoTooltip) {
          current.showTooltip()
          canShowBingoTooltip = false
        }
      }
    }
  }

  private fun switchToBingo() {
    views.values.firstOrNull { it is GiftBingoIconView }?.let { bingoIconView ->
      if (currentView != bingoIconView) {
        // Changing displayedChild runs the in-animation, whose end listener does the check. When
        // bingo is already current, the check is called directly instead.
        displayedChild = indexOfChild(bingoIconView)
      } else {
        checkIfCurrentViewNeedsAnimation()
      }
      (bingoIconView as GiftBingoIconView)
          .playAnimation(bingoIconAnimationDuration)
    }
  }

  private fun playItemAnimation() {
    animHandler.removeCallbacksAndMessages(null)
    // The cast holds because the only caller is the contest-preview branch of the check.
    val item = currentView as ContestPreviewView
    item.playAnimation()
  }

  private val showNextRunnable = Runnable { runShowNextContest(this) }

  private fun playNext(delayMs: Long) {
    // With zero or one child there is nothing to rotate, so no flip is queued and any pending
    // action is left in place.
    if (childCount <= 1) {
      return
    }
    animHandler.removeCallbacksAndMessages(null)
    animHandler.postDelayed(showNextRunnable, delayMs)
  }

  /**
   * At most one hidden preview is skipped. With children A, B (hidden) and C, a flip from A lands
   * on C; if C were also hidden, it would still be shown.
   */
  private fun showNextContest() {
    showNext()
    isBingoInNewGiftState = false
    (currentView as? ContestPreviewView)?.let {
      if (!shouldShow(it)) {
        showNext()
      }
    }
  }

  private val switchToBingoRunnable = Runnable { runSwitchToBingo(this) }

  private val playCurrentAnimation = Runnable { runPlayCurrentAnimation(this) }

  init {
    clipChildren = false
    clipToPadding = false
    // Makes the first child animate in as well, so the in-animation's end listener also starts the
    // rotation for the first view.
    setAnimateFirstView(true)
    val animation = AnimationUtils.loadAnimation(context, R.anim.sns_contest_preview_in)
    animation.setAnimationListener(object : SimpleAnimationListener() {
      override fun onAnimationEnd(animation: Animation) {
        checkIfCurrentViewNeedsAnimation()
      }
    })
    inAnimation = animation
    outAnimation = AnimationUtils.loadAnimation(context, R.anim.sns_contest_preview_out)
  }
}
