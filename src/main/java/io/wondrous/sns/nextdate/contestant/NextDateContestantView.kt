/*
 * Runs the contestant box of a next-date game: the countdown timer, the love meter with its
 * progress bar and fire and ember animations, the date button, the queue count and the heart-break
 * animation when a contestant leaves. startContestantStream loads a contestant's data, votes,
 * timer and meter rating. The streamer and viewer content-state setters first hide every meter
 * view and cancel queued animations, then show what the new state needs. Holding the love meter
 * button counts votes through CountingVotesRunnable, and releasing it reports them to
 * nextDateCLickListener. initView must run before any content-state change, because it creates
 * animationDisplayManager.
 */
package io.wondrous.sns.nextdate.contestant

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.annotation.NonNull
import androidx.core.view.isVisible
import com.meetme.util.android.ViewVisibilityUtils
import com.meetme.util.android.viewId
import com.meetme.utils.rxjava.plusAssign
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.nextdate.NextDateActiveGameFeatures
import sns.anim.SnsAnimationPlayerView
import io.wondrous.sns.ui.views.lottie.AnimationListener
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.LottieAnimationMedia
import io.wondrous.sns.ui.views.lottie.SnsAnimationView
import io.wondrous.sns.ui.views.lottie.ViewGroupAnimationDisplay
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.views.LiveNextGameContestantView
import io.wondrous.sns.views.NextGameContestantView.ContentState
import com.airbnb.lottie.model.Marker as FrameMarker
import io.reactivex.schedulers.Schedulers
import sns.core.R
import com.meetme.util.Strings as StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * layoutResId lets a caller inflate a different layout; getLayoutResId returns it to the base
 * class.
 */
class NextDateContestantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val layoutResId: Int = R.layout.sns_next_date_contestant_view
) : LiveNextGameContestantView<SnsNextDateContestantData>(context, attrs, defStyleAttr) {

    private val dateBtn: View by viewId(R.id.sns_next_date_contestant_date_btn)
    private val dateBtnLoading: View by viewId(R.id.sns_next_date_contestant_date_btn_loading)
    private val fireAnimationView: LoveOMeterFireAnimationView by viewId(R.id.sns_next_date_contestant_fire_animation_view)

    internal val loveMeterProgressView: RoundedProgressView by viewId(R.id.sns_next_date_contestant_love_meter_progress)
    private val loveMeterEmbersAnimation: SnsAnimationView by viewId(R.id.sns_next_date_contestant_love_meter_embers_animation)
    private val loveMeterBtn: View by viewId(R.id.sns_next_date_contestant_love_meter_button)
    private val queueCountView: TextView by viewId(R.id.sns_next_date_contestant_queue_count)
    private lateinit var animationDisplayManager: ViewGroupAnimationDisplay // Created over boxVideoContainer in initView.

    private val loveMeterTouchListener = LoveMeterTouchListener()
    /**
     * Both media use the highest priority. The heart break is queued on animationDisplayManager
     * over the video, and the click media plays on the embers view.
     */
    private val heartBreakAnimationMedia = LottieAnimationMedia.fromAsset(LOTTIE_ASSET_PATH_HEART_BREAK, priority = Int.MAX_VALUE)
    private val loveMeterClickAnimationMedia = LottieAnimationMedia.fromAsset(LOTTIE_ASSET_PATH_LOVE_METER_CLICK, priority = Int.MAX_VALUE)

    /**
     * Raw rating on a 0 to 100 scale; the progress views get it divided by MAX_PROGRESS.
     */
    @FloatRange(from = 0.0, to = 100.0)
    internal var currentProgress = 0f
    /**
     * Receives the date, vote, blind-date and report events; while null, those events are dropped.
     */
    var nextDateCLickListener: ClickListener? = null
    internal val loveMeterPreferences = LoveMeterPreferences()
    /**
     * Set from the game features in startContestantStream. It is cleared by the countdown or by
     * onNextDateSuccessDate, and it decides whether the name shows and where a video tap goes.
     */
    var isBlindDateActivated = false

    override fun getLayoutResId() = layoutResId

    /**
     * Only the end of the heart-break animation is acted on: the listener is told so it can move
     * on. Every other callback is ignored.
     */
    private val heartBreakAnimationMediaListener = object : AnimationListener {
        override fun onAnimationEnded(media: AnimationMedia, isQueueEmpty: Boolean) {
            nextDateCLickListener?.heartBreakAnimationEnded()
        }

        override fun onAnimationQueued(@NonNull media: AnimationMedia) {

        }

        override fun onAnimationStarted(@NonNull media: AnimationMedia) {

        }

        override fun onFrameMarkerStart(@NonNull media: AnimationMedia, @NonNull marker: FrameMarker, progress: Float) {

        }

        override fun onFrameMarkerEnd(@NonNull media: AnimationMedia, @NonNull marker: FrameMarker, progress: Float) {

        }

        override fun onAnimationFailed(@NonNull animationMedia: AnimationMedia, throwable: Throwable) {

        }
    }

    /**
     * At the first repeat it hides the embers and clears the view's animator listeners, which ends
     * a one-shot run, or a looping run, after one pass.
     */
    private val stopLoveMeterClickAnimationListener = object : SnsAnimationView.AnimationListener {
        override fun onAnimationRepeat(view: SnsAnimationPlayerView<*>) {
            loveMeterEmbersAnimation.visibility = View.GONE
            loveMeterEmbersAnimation.removeAllAnimatorListeners()
        }
    }

    override fun getCallToActionTextResId(isBroadcaster: Boolean): Int {
        return if (isBroadcaster) R.string.sns_next_date_streamer_call_to_action else R.string.sns_next_date_viewer_call_to_action
    }

    /**
     * Undoes the date button's click handler once the request has answered.
     */
    fun hideDateBtnLoading() {
        setActionButtonsState(true)
        dateBtnLoading.visibility = View.GONE
    }

    /**
     * Does the same for the next button's spinner, which the base class owns.
     */
    fun hideNextBtnLoading() {
        setActionButtonsState(true)
        nextBtnLoading.visibility = View.GONE
    }

    /**
     * Ticks once a second. The remaining millis are truncated to whole seconds, so 9500 ms shows
     * as 9. From 1 to 10 seconds with the animated countdown on, each second plays as an animation
     * and the top timer hides. Otherwise, at 10 seconds or fewer (0 included), the timer is only
     * marked activated.
     */
    override fun initCountDownTimer(durationInSeconds: Long) = object : CountDownTimer(TimeUnit.SECONDS.toMillis(durationInSeconds), TimeUnit.SECONDS.toMillis(1)) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            boxTopTimerView.text = getFormattedTime(seconds)

            when {
                seconds in 1..10 && isAnimatedCountdownEnabled -> {
                    boxAnimatedTimer.addAnimation(seconds.toString())
                    hideCountDownTimer()
                }
                seconds <= 10 -> boxTopTimerView.isActivated = true
            }

            // The blur ends once the remaining seconds fall to the configured threshold (10 by
            // default). The flag is cleared first, so this runs once per round, and only the
            // contestant in the box reports it.
            if (isBlindDateActivated && seconds <= blindDateNotBlurredContestantSeconds) {
                isBlindDateActivated = false
                updateBlindDateUI()

                if (isCurrentUserInBox().orFalse()) {
                    nextDateCLickListener?.onBlindDateBlurEnded()
                }
            }
        }

        // The last tick can arrive above zero, so the finish forces the display to 0.
        override fun onFinish() {
            boxTopTimerView.text = getFormattedTime(0)
        }
    }

    /**
     * Defaults that apply until the next-date config arrives through initView's subscription.
     */
    private var isAnimatedCountdownEnabled = false
    private var blindDateNotBlurredContestantSeconds = 10

    override fun initView(configRepository: ConfigRepository, imageLoader: ImageLoader) {
        super.initView(configRepository, imageLoader)
        animationDisplayManager = ViewGroupAnimationDisplay(boxVideoContainer)
        fireAnimationView.initView(configRepository)

        // The config is read on the io scheduler but the fields are written on the main thread,
        // where the UI work happens. The subscription is kept in disposables.
        disposables += configRepository.nextDateConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isAnimatedCountdownEnabled = it.isAnimatedCountdownTimerEnabled
                blindDateNotBlurredContestantSeconds = it.blindDateConfig.notBlurredSecondsInRound
            }

        // A tap disables the action buttons and shows a spinner until hideDateBtnLoading runs.
        dateBtn.setOnClickListener {
            setActionButtonsState(false)
            dateBtnLoading.visibility = View.VISIBLE
            nextDateCLickListener?.onAcceptDateClick()
        }
        loveMeterBtn.setOnTouchListener(loveMeterTouchListener)

        // A new view starts in WAITING until the first state change.
        setContentState(ContentState.WAITING)
    }

    /**
     * After a successful date the blur mode ends. The name reappears at once only while content is
     * shown; the other states refresh it on their next state change.
     */
    fun onNextDateSuccessDate() {
        isBlindDateActivated = false

        if (currentContentState == ContentState.CONTENT_SHOWN) updateBlindDateUI()
    }

    /** Shows how many viewers wait in line for a date; hidden while nobody waits. */
    fun setQueueCount(queueCount: Int) {
        queueCountView.text = resources.getString(R.string.sns_next_date_queue_count, queueCount)
        // A count of zero or less hides the text, but it is still formatted.
        queueCountView.isVisible = queueCount > 0
    }

    /**
     * Replaces the per-vote percentage that startContestantStream took from the contestant data.
     */
    fun setOneVoteInPercents(oneVoteInPercents: Float) {
        loveMeterPreferences.oneVoteInPercents = oneVoteInPercents
    }

    /**
     * Extends the base buttons with the date button, so the loading handlers toggle all of them
     * together.
     */
    override fun setActionButtonsState(isEnabled: Boolean) {
        super.setActionButtonsState(isEnabled)
        dateBtn.isEnabled = isEnabled
    }

    override fun setActionButtonsVisibility(isVisible: Boolean) {
        super.setActionButtonsVisibility(isVisible)
        dateBtn.isVisible = isVisible
    }

    /**
     * Streamer side: the streamer gets only the progress bar, never the vote button. Hiding,
     * cancelling and stopping first means each state starts with no meter views or animations left
     * over.
     */
    override fun setStreamerContentState(contentState: ContentState) {
        super.setStreamerContentState(contentState)
        fireAnimationView.preCacheAnimationsIfNeed()
        ViewVisibilityUtils.setVisible(false, loveMeterProgressView, loveMeterBtn, loveMeterEmbersAnimation, dateBtnLoading)
        animationDisplayManager.cancelAll()
        removeLoveOMeterFireAnimation()
        when (contentState) {
            ContentState.CONTENT_SHOWN -> {
                loveMeterProgressView.visibility = View.VISIBLE
                initContestantClickListener()
                updateBlindDateUI()
            }
            ContentState.LOADING -> updateBlindDateUI()
            ContentState.CONTESTANT_END_ANIMATION -> {
                playHeartBreakAnimation()
                updateBlindDateUI()
            }
            else -> Unit
        }
    }

    /**
     * Viewer side: isCurrentUserInBox can be null, and orFalse treats null as not in the box.
     */
    override fun setViewerContentState(contentState: ContentState) {
        super.setViewerContentState(contentState)
        fireAnimationView.preCacheAnimationsIfNeed()
        ViewVisibilityUtils.setVisible(false, loveMeterBtn, loveMeterProgressView, loveMeterEmbersAnimation)
        animationDisplayManager.cancelAll()
        removeLoveOMeterFireAnimation()
        when (contentState) {
            ContentState.CONTENT_SHOWN -> {
                ViewVisibilityUtils.setVisible(true, loveMeterProgressView)
                // Only viewers outside the box get the vote button and the tappable video; a
                // contestant cannot vote for themself.
                if (isCurrentUserInBox().orFalse().not()) {
                    loveMeterBtn.visibility = View.VISIBLE
                    initContestantClickListener()
                }

                updateBlindDateUI()

                // A contestant who is not blurred sees their own video, so the overlays are
                // cleared.
                if (!isBlindDateActivated && isCurrentUserInBox().orFalse()) {
                    updateObscureFaceUI()
                }
            }
            ContentState.LOADING -> {
                ViewVisibilityUtils.setVisible(false, loveMeterProgressView, loveMeterBtn)
                updateBlindDateUI()
            }
            ContentState.CONTESTANT_END_ANIMATION -> {
                ViewVisibilityUtils.setVisible(false, loveMeterProgressView, loveMeterBtn)
                playHeartBreakAnimation()
                updateBlindDateUI()
            }
            else -> Unit
        }
    }

    /**
     * Sets the data first, because the video click handler later reads contestantData. The avatar
     * is withheld (null) during a blind date so the face stays hidden. The starting rating is
     * applied without the rising animation.
     */
    fun startContestantStream(contestantData: SnsNextDateContestantData, gameActiveFeatures: NextDateActiveGameFeatures) {
        setContestantData(contestantData)
        isBlindDateActivated = gameActiveFeatures.isBlindDateActive()

        loveMeterPreferences.oneVoteInPercents = contestantData.oneVoteInPercents
        loveMeterPreferences.availableVotes = contestantData.availableVotes
        showTimer(contestantData.timeLeftSeconds)

        val avatarUrl = if (isBlindDateActivated) null else contestantData.image.square
        showLoadingWithAvatar(avatarUrl)
        setName(contestantData.fullName)
        updateLoveMeterProgress(contestantData.loveMeterRating, false)
    }

    /**
     * Both views take a fraction: a rating of 72 becomes 0.72.
     */
    fun updateLoveMeterProgress(@FloatRange(from = 0.0, to = 100.0) rating: Float, showRisingAnimation: Boolean) {
        currentProgress = rating

        val ratingPercent = rating / MAX_PROGRESS

        loveMeterProgressView.setProgress(ratingPercent, showRisingAnimation)
        fireAnimationView.setProgress(ratingPercent, showRisingAnimation)

    }

    /**
     * A tap does nothing until contestant data exists. During a blind date it asks to report the
     * contestant instead of opening the profile. In both cases the stream client id is passed as
     * an unsigned string.
     */
    private fun initContestantClickListener() {
        videoView?.setOnClickListener {
            contestantData?.let {
                if (isBlindDateActivated) {
                    nextDateCLickListener?.onReportContestantClick(it.userNetworkId, StringUtils.unsignedToString(it.streamClientId))
                } else {
                    mainClickListener?.onContestantUserClick(it.userNetworkId, StringUtils.unsignedToString(it.streamClientId))
                }
            }
        }
    }

    private fun playHeartBreakAnimation() {
        animationDisplayManager.enqueue(heartBreakAnimationMedia, heartBreakAnimationMediaListener)
    }

    /**
     * The listener is attached even when the loop is already running, so a looping press stops at
     * its next repeat. A fresh play with repeat count 1 hides at its first repeat.
     */
    private fun playLastLoveMeterClickAnimationAndStop() {
        loveMeterEmbersAnimation.apply {
            addAnimationListener(stopLoveMeterClickAnimationListener)
            if (isAnimating.not()) {
                visibility = View.VISIBLE
                setRepeatCount(1)
                playGiftAnimation(loveMeterClickAnimationMedia)
            }
        }
    }

    /**
     * A repeat count of -1 loops until playLastLoveMeterClickAnimationAndStop ends it. A second
     * call while it is running does nothing.
     */
    private fun playLoveMeterClickAnimationInfinitely() {
        loveMeterEmbersAnimation.apply {
            if (isAnimating.not()) {
                visibility = View.VISIBLE
                setRepeatCount(-1)
                playGiftAnimation(loveMeterClickAnimationMedia)
            }
        }
    }

    private fun removeLoveOMeterFireAnimation() {
        fireAnimationView.stopFireAnimation()
    }

    /**
     * The name stays hidden while the blind date is active and shows again once it ends.
     */
    private fun updateBlindDateUI() {
        boxContestantName.isVisible = !isBlindDateActivated
    }

    /**
     * The contestant in the box watches their own video: the waiting call to action and the
     * avatar behind the video give way to it.
     */
    private fun updateObscureFaceUI() {
        ViewVisibilityUtils.setVisible(false, boxCallToAction, boxContestantAvatar)
    }

    /**
     * Implemented by the screen hosting the box; every game action from this view goes through it.
     */
    interface ClickListener {
        fun onVoteButtonClick(votesCount: Int)
        fun onAcceptDateClick()
        fun heartBreakAnimationEnded()
        fun onBlindDateBlurEnded()
        fun onReportContestantClick(@TmgUserId userId: String, streamClientId: String)
    }

    /**
     * A press starts vote counting at once and the looping embers after the system long-press
     * timeout. A release or cancel removes both and sends whatever votes are pending.
     */
    inner class LoveMeterTouchListener : View.OnTouchListener {
        private val longPressTimeout by lazy { ViewConfiguration.getLongPressTimeout() }
        private val playClickAnimationRunnable = Runnable { playLoveMeterClickAnimationInfinitely() }
        /**
         * Shares currentVotes and sendVotesToListener with this listener, and shares the outer
         * view's state.
         */
        private val countingVotesRunnable = CountingVotesRunnable(this, this@NextDateContestantView)
        var currentVotes = 0

        /**
         * Votes are sent only while some remain available, and both counters then drop by the
         * amount sent. For example, with 5 available and 3 pending, the listener gets 3, 2 stay
         * available and the pending count returns to 0.
         */
        internal fun sendVotesToListener(votesCount: Int) {
            if (loveMeterPreferences.availableVotes > 0) {
                nextDateCLickListener?.onVoteButtonClick(votesCount)
                loveMeterPreferences.availableVotes -= votesCount
                currentVotes -= votesCount
            }
        }

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // The looping animation starts only when the button is held, not on a quick tap
                MotionEvent.ACTION_DOWN -> {
                    view.postDelayed(playClickAnimationRunnable, longPressTimeout.toLong())
                    view.post(countingVotesRunnable)
                }
                MotionEvent.ACTION_UP -> {
                    view.removeCallbacks(playClickAnimationRunnable)
                    playLastLoveMeterClickAnimationAndStop()

                    view.removeCallbacks(countingVotesRunnable)
                    sendVotesToListener(currentVotes)
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.removeCallbacks(playClickAnimationRunnable)
                    playLastLoveMeterClickAnimationAndStop()

                    view.removeCallbacks(countingVotesRunnable)
                    sendVotesToListener(currentVotes)
                }
            }
            // Consuming every event keeps the UP and CANCEL events coming to this listener.
            return true
        }
    }

    companion object {

        private const val VOTE_BUFFER_SIZE = 3
        private const val TAG = "NextDateContestantView"

        private const val LOTTIE_ASSET_PATH_HEART_BREAK = "nextdate-heart-break-lottie.json"
        private const val LOTTIE_ASSET_PATH_LOVE_METER_CLICK = "lovemeter-embers.json"
        /**
         * The rating that fills the meter; updateLoveMeterProgress divides by it to get a 0 to 1
         * fraction.
         */
        private const val MAX_PROGRESS = 100F
    }
}
