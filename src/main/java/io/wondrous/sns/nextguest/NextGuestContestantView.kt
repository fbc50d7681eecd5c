/*
 * Displays a next-guest contestant box that moves between loading, live content and an end
 * animation. startContestantLoading and startContestantStream fill in the contestant data and pick
 * the content state. The streamer and viewer content-state overrides first cancel any running end
 * sequence; for CONTESTANT_END_ANIMATION they hide the loading views and play an overlay pop-in
 * and fade-out. When that sequence ends, the video view is removed and nextGuestListener is told.
 * A countdown updates the top timer each second and, once config enables it, hands the last ten
 * seconds to the animated timer.
 */
package io.wondrous.sns.nextguest

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import com.meetme.util.android.ViewVisibilityUtils
import com.meetme.util.android.viewId
import com.meetme.util.Strings as StringUtils
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.safeLet
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.views.LiveNextGameContestantView
import io.wondrous.sns.views.NextGameContestantView.ContentState
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.meetme.utils.rxjava.plusAssign
import sns.core.R

class NextGuestContestantView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val layoutResId: Int = R.layout.sns_next_guest_contestant_view
) : LiveNextGameContestantView<NextGuestContestantData>(context, attrs, defStyleAttr) {

    private val endContestantView by viewId<View>(R.id.sns_next_guest_contestant_end_overlay)
    /**
     * Holds the running end sequence so a reset or state change can cancel it; its listener sets
     * it back to null on cancel or end.
     */
    private var endContestantAnimatorSet: AnimatorSet? = null
    var nextGuestListener: Listener? = null
    /**
     * Stays false until nextGuestConfig emits, so early ticks use the plain top timer.
     */
    private var isAnimatedCountdownEnabled = false

    interface Listener {
        fun animationEnded()
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun resetViewState() {
        super.resetViewState()

        // AnimatorSet.cancel runs onAnimationCancel and then onAnimationEnd, so the overlay is
        // hidden and the end callbacks also fire.
        this.endContestantAnimatorSet ?.cancel()
    }

    override fun setStreamerContentState(contentState: ContentState) {
        super.setStreamerContentState(contentState)

        // Stops an in-flight end sequence first, so a new one never runs on top of it.
        this.endContestantAnimatorSet ?.cancel()

        when (contentState) {
            ContentState.CONTESTANT_END_ANIMATION -> when (contentState) {
                ContentState.CONTESTANT_END_ANIMATION -> {
                    // The loading container and its background are hidden before the overlay
                    // animates.
                    ViewVisibilityUtils.setVisible(false, this.boxLoadingContainer, this.boxWaitingLoadingBg)
                    playContestantEndAnimation()
                }
                else -> Unit
            }
            // Only the streamer path makes the name visible here; the viewer override does not
            // touch it.
            ContentState.CONTENT_SHOWN -> {
                boxContestantName.setVisible(true)
            }
            else -> Unit
        }
    }

    override fun setViewerContentState(contentState: ContentState) {
        super.setViewerContentState(contentState)

        this.endContestantAnimatorSet ?.cancel()

        when (contentState) {
            ContentState.CONTESTANT_END_ANIMATION -> when (contentState) {
                ContentState.CONTESTANT_END_ANIMATION -> {
                    ViewVisibilityUtils.setVisible(false, this.boxLoadingContainer, this.boxWaitingLoadingBg)
                    playContestantEndAnimation()
                }
                else -> Unit
            }
            else -> Unit
        }
    }

    override fun getCallToActionTextResId(isBroadcaster: Boolean): Int {
        return when (isBroadcaster) {
            true -> R.string.sns_next_guest_streamer_call_to_action
            else -> R.string.sns_next_guest_viewer_call_to_action
        }
    }

    /**
     * Counts down from the given seconds in 1000 ms ticks. onFinish writes 0 because the last tick
     * may land above zero.
     */
    override fun initCountDownTimer(durationInSeconds: Long): CountDownTimer =
        object : CountDownTimer(TimeUnit.SECONDS.toMillis(durationInSeconds), 1000) {
            override fun onFinish() {
                boxTopTimerView.text = getFormattedTime(0)
            }

            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 9400 ms shows as 9.
                val countdownValue = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                boxTopTimerView.text = getFormattedTime(countdownValue)

                // With animation on, each value from 1 to 10 goes to boxAnimatedTimer and the top
                // timer is hidden. Otherwise any value up to 10, including 0, activates the top
                // timer.
                if (countdownValue in 1..10 && isAnimatedCountdownEnabled) {
                    boxAnimatedTimer.addAnimation(countdownValue.toString())
                    hideCountDownTimer()

                } else if (countdownValue <= 10) {
                    boxTopTimerView.isActivated = true
                }

            }
        }

    override fun initView(configRepository: ConfigRepository, imageLoader: ImageLoader) {
        super.initView(configRepository, imageLoader)
        // The config is read on the io scheduler and the flag is written on the main thread, where
        // onTick reads it. The subscription joins disposables.
        disposables += configRepository.nextGuestConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isAnimatedCountdownEnabled = it.animatedCountdownTimerEnabled
            }
    }

    fun showContestantEndAnimation() {
        this.setContentState(ContentState.CONTESTANT_END_ANIMATION)
    }

    /**
     * The overlay starts transparent at 1.5x scale and springs to full opacity at 1.0x over 1000
     * ms with overshoot. After a 500 ms delay it fades out over 1000 ms, for 2500 ms in all.
     */
    private fun playContestantEndAnimation() {
        val endContestantView = this.endContestantView;
        endContestantView.alpha = 0.0f
        endContestantView.scaleY = START_SCALE
        endContestantView.scaleX = START_SCALE

        val showEnd = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(endContestantView, View.ALPHA, MAX_ALPHA).setDuration(
                    ANIMATION_DURATION),
                ObjectAnimator.ofFloat(endContestantView, View.SCALE_X, DEFAULT_SCALE).setDuration(
                    ANIMATION_DURATION),
                ObjectAnimator.ofFloat(endContestantView, View.SCALE_Y, DEFAULT_SCALE).setDuration(
                    ANIMATION_DURATION)
            )
            interpolator = OvershootInterpolator()
        }

        val hideEnd = ObjectAnimator.ofFloat(endContestantView, View.ALPHA, MIN_ALPHA).apply {
            duration = ANIMATION_DURATION
            startDelay = HIDING_ANIMATION_DELAY
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(showEnd, hideEnd)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // On cancel the overlay is hidden at once rather than left part-faded.
                    this@NextGuestContestantView.endContestantAnimatorSet = null
                    this@NextGuestContestantView.endContestantView.alpha = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@NextGuestContestantView.endContestantAnimatorSet = null
                    // On end the video view is removed before the listener hears of it.
                    this@NextGuestContestantView.removeVideoView()

                    this@NextGuestContestantView.nextGuestListener?.animationEnded()
                }
            })
        }

        animatorSet.start()
        // Stored after start so a later state change or reset can cancel it.
        endContestantAnimatorSet = animatorSet
    }

    override fun addVideoView(sv: View) {
        super.addVideoView(sv)

        // A viewer who is this box's contestant gets no click handler; a null isCurrentUserInBox
        // counts as not in the box.
        if (isBroadcaster == true || !isCurrentUserInBox.orFalse()) {
            sv.setOnClickListener {
                // contestantData and mainClickListener are read when the click happens, not when
                // the handler is attached.
                safeLet(contestantData, mainClickListener) { data, listener ->
                    listener.onContestantUserClick(
                        data.userNetworkId,
                        StringUtils.unsignedToString(data.streamClientId))
                }
            }
        }
    }

    /**
     * Shows the avatar, timer and name, then LOADING. Unlike startContestantStream, it shows the
     * timer for every contestant.
     */
    fun startContestantLoading(contestantState: NextGuestState.Loading) {
        contestantState.contestantData.let {
            contestantData = it
            setCurrentUserInBox(contestantState.isCurrentUser)
            showLoadingWithAvatar(it.image.square)
            showTimer(it.timeLeftSeconds)
            setName(it.fullName)
            setContentState(ContentState.LOADING)
        }
    }

    fun contestantLeftBox() {
        // Only the video is removed; contestant data and content state stay as they were.
        this.removeVideoView()
    }

    fun startContestantStream(contestantState: NextGuestState.ContestantInBox, videoView: View?) {
        // Data and name are refreshed for any contestant, the timer only for the user's own box.
        // The video is added when given, and the content is always shown.
        contestantState.contestantData.let {
            contestantData = it
            setCurrentUserInBox(contestantState.isCurrentUser)
            if (contestantState.isCurrentUser) {
                showTimer(it.timeLeftSeconds)
            }
            setName(it.fullName)
        }
        videoView?.let { addVideoView(it) }
        setContentState(ContentState.CONTENT_SHOWN)
    }

    companion object {
        /**
         * Durations are in milliseconds; the scale and alpha values are view multipliers.
         */
        private const val ANIMATION_DURATION = 1000L
        private const val HIDING_ANIMATION_DELAY = 500L

        private const val DEFAULT_SCALE = 1.0f
        private const val START_SCALE = 1.5F
        private const val MIN_ALPHA = 0.0f
        private const val MAX_ALPHA = 1.0f
    }

}
