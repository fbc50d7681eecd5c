/*
 * Shows a live battle between two streamers: each side's video, score, header, gift button, top
 * fans, attack splatters and goal widget, plus the round countdown, cool-down and result
 * animations. Callers push state in through setters such as setBattleInfo, startTimer and
 * updateBattleStatus. User actions and state changes go back out through the single
 * BattlesViewListener, when one is set, which also decides whether follow, subscribe and rematch
 * controls appear. A round runs in order: setBattleInfo builds the countdown, startTimer starts
 * it, and its end or a disqualification starts the cool-down. A winner or tie message then plays
 * the end scene and may reveal the rematch panel, while resetBattle and cleanupBattle return the
 * view to an idle state.
 */
package io.wondrous.sns.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.meetme.broadcast.render.releaseRenderView
import com.meetme.util.android.AnimationEndListener
import com.meetme.util.android.AnimationHelper
import com.meetme.util.android.DimensUtils
import com.meetme.util.android.ViewVisibilityUtils as ViewUtils
import com.meetme.util.android.ui.AnimatedVisibilityGroup
import com.meetme.util.android.ui.TooltipCallbackAdapter
import com.meetme.util.android.ui.TooltipHelper
import com.meetme.utils.rxjava.locationOnScreen

import dagger.internal.Preconditions

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.LiveBroadcastTooltipsHelper
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.androidx.core.view.setMargin
import io.wondrous.sns.battles.BattlesStreakCounts
import io.wondrous.sns.battles.animation.SnsBattleEndAnimationScenePlayer
import io.wondrous.sns.battles.attack.SnsSplattersView
import io.wondrous.sns.chat.ui.views.GiftMessageClickListener
import io.wondrous.sns.chat.ui.views.SnsAnimatingGiftMessagesView
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.gifts.BattlesAttack
import io.wondrous.sns.data.model.gifts.BattlesHeal
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.feed2.BattleSide
import io.wondrous.sns.goals.widget.GoalsBattlesWidget
import io.wondrous.sns.ui.views.SnsBattlesChallengerHeaderView
import io.wondrous.sns.ui.views.SnsBattlesRematchView
import io.wondrous.sns.ui.views.SnsBattlesScorebarView
import io.wondrous.sns.ui.views.SnsBattlesStatusView
import io.wondrous.sns.ui.views.goals.GoalCompletedView
import io.wondrous.sns.ui.views.lottie.AnimationDisplay
import sns.anim.scene.data.AnimationKeyPath
import io.wondrous.sns.ui.views.lottie.AnimationListener
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.BattleEndAnimationMediaProperties
import io.wondrous.sns.ui.views.lottie.LottieAnimationListener
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.MediaProperties
import io.wondrous.sns.ui.views.lottie.ViewGroupAnimationDisplay
import io.wondrous.sns.util.SnsTheme
import io.wondrous.sns.util.extensions.inflate

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import com.airbnb.lottie.model.Marker as FrameMarker

import sns.anim.AnimationDisplayManager
import sns.anim.ViewGroupAnimationDisplayManager
import sns.anim.scene.SnsAnimationSceneManager
import sns.anim.scene.data.SnsAnimationScene
import sns.core.R

import it.sephiroth.android.library.tooltip.Tooltip

import io.wondrous.sns.TopFansAdapter
import io.wondrous.sns.TopFansAdapter.TopFansCallback as TopFanItemClickListener
import topfans.TopFansItemAnimator

/**
 * Root layout of the battle screen. It also serves as the rematch panel's listener and the gift
 * streak views' click listener, forwarding both to BattlesViewListener.
 */
class BattlesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), SnsBattlesRematchView.RematchListener, GiftMessageClickListener {

    /**
     * Callback contract for the host. The view calls it for every click and status change, and
     * asks it whether follow, subscribe and rematch controls may be shown. It extends the top fans
     * callback, so the same object can be set directly on the fan adapters.
     */
    interface BattlesViewListener : TopFanItemClickListener {

        /**
         * Called with LAST_CALL from the round countdown, COOL_DOWN from startCoolDownTimer and
         * ACTIVE from startTimer.
         */
        fun onBattleStatusChanged(status: SnsBattlesStatusView.Status)

        fun showLeftStreamerProfile()

        fun showRightStreamerProfile()

        fun onLeftChallengesClicked()

        fun onRightChallengesClicked()

        /**
         * Queried only when the cool-down starts and in updateCooldownButtonState; a false answer,
         * or no listener at all, leaves the follow button gone.
         */
        fun shouldShowLeftFollowView(): Boolean

        fun isFollowingLeftBattler(): Boolean

        fun shouldShowRightFollowView(): Boolean

        fun isFollowingRightBattler(): Boolean

        fun onFollowLeftBattlerToggled()

        fun onFollowRightBattlerToggled()

        fun shouldShowLeftSubscribeView(): Boolean

        fun shouldShowRightSubscribeView(): Boolean

        fun onSubscribeLeftBattlerToggled()

        fun onSubscribeRightBattlerToggled()

        /**
         * Reported when a side's subscribe Lottie animation finishes, right after that animation
         * view is hidden.
         */
        fun onBattlesCooldownAnimationEnd(battleSide: BattleSide)

        fun onLeftGiftClicked()

        fun onRightGiftClicked()

        /**
         * Receives the sender id of a tapped gift streak message from either side.
         */
        fun onGiftStreakSelected(senderId: String)

        fun onAcceptRematch()

        fun onDeclineRematch()

        // Used to determine if rematch can be shown

        fun canShowRematch(): Boolean

        // Used to flip the auto rematch setting for a user

        fun flipBattleAutoRematchSetting(): Boolean

        // Called when the left or right gift animation queue becomes idle
        fun onAnimationQueueEndListener(isLeft: Boolean)

        /**
         * Receives VISIBLE or GONE, the new state of the dismissable views group after a video tap
         * or a timer start.
         */
        fun onToggleViewsForBattles(visibility: Int)

        fun onCloseButtonClicked()

        fun onGiftOnboardingShown()

        fun onBattleRematchUiVisible(isShowing: Boolean)

        /**
         * Used only when setTopFansListener enables the list; true means the tap came from the
         * left streamer's fans.
         */
        fun onTopFanItemClicked(isLeftBattler: Boolean)
    }

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var liveBroadcastTooltipsHelper: LiveBroadcastTooltipsHelper

    /**
     * Formats scores with the default locale's digit grouping, so a score of 12345 may show as
     * "12,345".
     */
    private val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    private val leftContainerView: FrameLayout
    private val rightContainerView: FrameLayout
    private val leftScoreView: TextView
    private val rightScoreView: TextView
    private val leftGiftButtonView: LottieAnimationView
    private val rightGiftButtonView: LottieAnimationView
    private val tagView: TextView
    internal val timerView: TextView
    private val scoreBarView: SnsBattlesScorebarView
    private val statusView: SnsBattlesStatusView
    private val alertTextView: TextView
    private val closeBtn: ImageButton
    private val icon: ImageView
    private val leftFollowBtn: ToggleButton
    private val leftSubscribeBtn: ImageView
    private val leftSubscribeBtnAnimation: LottieAnimationView
    private val rightFollowBtn: ToggleButton
    private val rightSubscribeBtn: ImageView
    private val rightSubscribeBtnAnimation: LottieAnimationView
    private val leftGiftStreakView: SnsAnimatingGiftMessagesView
    private val rightGiftStreakView: SnsAnimatingGiftMessagesView
    private val leftGoalContainer: FrameLayout
    private val rightGoalContainer: FrameLayout
    private val leftHeaderView: SnsBattlesChallengerHeaderView
    private val rightHeaderView: SnsBattlesChallengerHeaderView
    private val leftMuteIco: View
    private val rightMuteIco: View
    private val leftGiftOnboardingView: View
    private val rightGiftOnboardingView: View
    private val tooltipHelper = TooltipHelper()
    private val leftChallengesView: View
    private val rightChallengesView: View
    private val leftTopFansRv: RecyclerView
    private val rightTopFansRv: RecyclerView
    private val leftSplattersView: SnsSplattersView
    private val rightSplattersView: SnsSplattersView
    private val leftStreakCountBackground: View
    private val leftStreakCountBadge: View
    private val leftStreakCounter: TextView
    private val rightStreakCountBackground: View
    private val rightStreakCountBadge: View
    private val rightStreakCounter: TextView
    /**
     * Built by setBattleInfo but not started; startTimer starts it, and showDisqualified and
     * resetBattle cancel it.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Created and started by startCoolDownTimer; any previous cool-down is cancelled first, so
     * only one runs at a time.
     */
    private var cooldownTimer: CountDownTimer? = null
    internal val rematchView: SnsBattlesRematchView
    // Still null while the super constructor runs, before the field initializers
    private val isInitializedCompat = Unit
    /**
     * Last visibility requested through setGiftButtonVisibility, kept so the isGiftingEnabled
     * setter can apply it again.
     */
    private var areGiftButtonsVisible = false
    private var goalsWidget: GoalsBattlesWidget? = null
    /**
     * Nullable by design: every callback is a safe call, and detaching sets it back to null.
     */
    internal var listener: BattlesViewListener? = null
    internal val battleAttackAnimationGuideline: View
    /**
     * Kept in step with the score text and the score bar; setLeftScore and setRightScore read both
     * totals to redraw the bar.
     */
    var totalLeftScore = 0
        private set
    var totalRightScore = 0
        private set
    /**
     * Re-runs setGiftButtonVisibility with the last requested state, so disabling gifting hides
     * the buttons at once and enabling restores them only if they were wanted.
     */
    var isGiftingEnabled: Boolean = true
        set(value) {
            field = value
            setGiftButtonVisibility(areGiftButtonsVisible)
        }
    /**
     * The render view currently hosted for each side. Releasing it and nulling the field marks
     * that side's stream as gone, which areStreamsSetup checks.
     */
    private var leftChallengerSV: View? = null
    private var rightChallengerSV: View? = null
    private lateinit var leftAdapter: TopFansAdapter
    private lateinit var rightAdapter: TopFansAdapter
    /**
     * Display managers for the end-of-battle scene, wrapped together by endAnimationSceneManager.
     */
    private val leftEndAnimationDisplayManager: AnimationDisplayManager
    /**
     * Queues gift animations for the left side; its idle listener reports the left queue emptying.
     */
    private val leftAnimationDisplayManager: AnimationDisplay
    private val leftEndBroadcastResultView: View
    private val rightEndAnimationDisplayManager: AnimationDisplayManager
    private val rightAnimationDisplayManager: AnimationDisplay
    private val rightEndBroadcastResultView: View
    private val leftResultView: View
    private val rightResultView: View
    /**
     * Attack and heal animations share one display per side, so they play in the order they are
     * enqueued.
     */
    private val rightBattleAttackDisplayManager: AnimationDisplay
    private val leftBattlesAttackAnimationContainer: View
    private val leftBattleAttackDisplayManager : AnimationDisplay
    private val rightBattlesAttackAnimationContainer: View
    private val endAnimationSceneManager: SnsAnimationSceneManager
    /**
     * Lottie asset played with the winner scene; chosen from a styled attribute, or a default
     * asset when none is set.
     */
    private val winnerAnimationMedia: sns.anim.scene.data.AnimationMedia
    private val viewsToDismissGroup: Group
    internal val battleTimerContainer: View
    /**
     * Set when either side is disqualified and cleared by resetBattle; while true, the rematch
     * panel is never shown.
     */
    internal var hasDisqualification = false
    val battleStatus: SnsBattlesStatusView.Status?
        get() = statusView.status

    val leftUserWins: Int
        get() = leftHeaderView.getUserWins()

    val rightUserWins: Int
        get() = rightHeaderView.getUserWins()

    val sentRematchRequest
        get() = rematchView.sentRequest

    private val animationsEnabled
        get() = AnimationHelper.areAnimationsEnabled(context)

    /**
     * Emits the bottom edge of the VS icon's on-screen rectangle, for hosts that align other
     * content to it.
     */
    val vsIconBottomGuideline: io.reactivex.Observable<Int>
        get() = icon.locationOnScreen().map { rect -> rect.bottom }

    /**
     * Inflates the layout, then looks up every child view. The lookups must finish before the
     * score setters and display managers below use those views.
     */
    init {
        inflate(R.layout.sns_battle_view, true)

        // Dependencies are pulled by hand from the live component instead of being injected; each
        // required one is checked for null before it is assigned.
        val component = SnsLiveLookup.get(context)
        val sdkModule = component.sdkModule as SnsAppModule
        val injectedImageLoader = sdkModule.imageLoader
        Preconditions.checkNotNullFromComponent(injectedImageLoader)
        imageLoader = injectedImageLoader
        val injectedAppSpecifics = sdkModule.appSpecifics
        Preconditions.checkNotNullFromComponent(injectedAppSpecifics)
        appSpecifics = injectedAppSpecifics
        liveBroadcastTooltipsHelper = component.tooltipsHelperProvider.get() as LiveBroadcastTooltipsHelper

        leftContainerView = findViewById(R.id.sns_battler_left_video_container)
        rightContainerView = findViewById(R.id.sns_battler_right_video_container)
        leftHeaderView = findViewById(R.id.sns_battler_left_header)
        leftHeaderView.setOnClickListener { listener?.showLeftStreamerProfile() }
        rightHeaderView = findViewById(R.id.sns_battler_right_header)
        rightHeaderView.setOnClickListener { listener?.showRightStreamerProfile() }
        leftScoreView = findViewById(R.id.sns_battler_left_score)
        rightScoreView = findViewById(R.id.sns_battler_right_score)
        leftGiftButtonView = findViewById(R.id.sns_battler_left_gift_btn)
        leftGiftButtonView.setOnClickListener { listener?.onLeftGiftClicked() }
        rightGiftButtonView = findViewById(R.id.sns_battler_right_gift_btn)
        rightGiftButtonView.setOnClickListener { listener?.onRightGiftClicked() }
        leftResultView = findViewById(R.id.sns_battler_left_result)
        rightResultView = findViewById(R.id.sns_battler_right_result)
        leftEndBroadcastResultView = findViewById(R.id.sns_battler_left_end_broadcast)
        rightEndBroadcastResultView = findViewById(R.id.sns_battler_right_end_broadcast)
        tagView = findViewById(R.id.sns_battler_tag)
        timerView = findViewById(R.id.sns_battler_timer)
        scoreBarView = findViewById(R.id.sns_battler_score_bar)
        statusView = findViewById(R.id.sns_battler_status_view)
        alertTextView = findViewById(R.id.sns_battler_alert_message)
        // On Android Q and later, a ripple background on the close button is replaced with color
        // 0, which is fully transparent.
        closeBtn = findViewById<ImageButton>(R.id.sns_battler_close_btn)
                .also {
                    it.setOnClickListener { listener?.onCloseButtonClicked() }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it.background is RippleDrawable) {
                        it.setBackgroundColor(0)
                    }
                }
        icon = findViewById(R.id.sns_battler_vs_icon)
        leftFollowBtn = findViewById(R.id.sns_battler_left_follow_btn)
        leftFollowBtn.setOnClickListener { listener?.onFollowLeftBattlerToggled() }
        leftSubscribeBtn = findViewById(R.id.sns_battler_left_subscribe_btn)
        leftSubscribeBtn.setOnClickListener { listener?.onSubscribeLeftBattlerToggled() }
        leftSubscribeBtnAnimation = findViewById(R.id.sns_battler_left_subscribe_btn_animation)
        // When a side's subscribe animation finishes, the host is told and the animation view is
        // hidden until battlesCooldownSubscribeStartAnimation shows it again.
        leftSubscribeBtnAnimation.addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener?.onBattlesCooldownAnimationEnd(BattleSide.LEFT)
                leftSubscribeBtnAnimation.visibility = View.GONE
            }
        })
        rightFollowBtn = findViewById(R.id.sns_battler_right_follow_btn)
        rightFollowBtn.setOnClickListener { listener?.onFollowRightBattlerToggled() }
        rightSubscribeBtn = findViewById(R.id.sns_battler_right_subscribe_btn)
        rightSubscribeBtn.setOnClickListener { listener?.onSubscribeRightBattlerToggled() }
        rightSubscribeBtnAnimation = findViewById(R.id.sns_battler_right_subscribe_btn_animation)
        rightSubscribeBtnAnimation.addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener?.onBattlesCooldownAnimationEnd(BattleSide.RIGHT)
                rightSubscribeBtnAnimation.visibility = View.GONE
            }
        })
        leftGiftStreakView = findViewById(R.id.sns_battler_left_gift_streak)
        // Both gift streak views report taps to onGiftMessageClicked, which forwards the sender id
        // to the host.
        leftGiftStreakView.setListener(this)
        rightGiftStreakView = findViewById(R.id.sns_battler_right_gift_streak)
        rightGiftStreakView.setListener(this)
        rematchView = findViewById(R.id.sns_battler_rematch)
        rematchView.listener = this

        leftGoalContainer = findViewById(R.id.sns_battler_left_goal_container)
        rightGoalContainer = findViewById(R.id.sns_battler_right_goal_container)

        leftMuteIco = findViewById(R.id.sns_battle_left_sound_mute_icon)
        rightMuteIco = findViewById(R.id.sns_battle_right_sound_mute_icon)

        leftGiftOnboardingView = findViewById(R.id.sns_battler_left_gift_onboarding_background)
        rightGiftOnboardingView = findViewById(R.id.sns_battler_right_gift_onboarding_background)

        leftChallengesView = findViewById<View>(R.id.sns_battle_left_challenges_view).apply {
            setOnClickListener {
                listener?.onLeftChallengesClicked()
            }
        }
        rightChallengesView = findViewById<View>(R.id.sns_battle_right_challenges_view).apply {
            setOnClickListener {
                listener?.onRightChallengesClicked()
            }
        }

        // Each top fans list gets its own adapter with stable ids, and a custom item animator that
        // takes 250 ms to animate added fans.
        leftTopFansRv = findViewById<RecyclerView>(R.id.sns_battler_left_top_fans).apply {
            leftAdapter = TopFansAdapter(context, null, imageLoader as SnsImageLoader)
            leftAdapter.setHasStableIds(true)
            adapter = leftAdapter
            itemAnimator = TopFansItemAnimator().apply {
                addDuration = 250
            }
        }
        rightTopFansRv = findViewById<RecyclerView>(R.id.sns_battler_right_top_fans).apply {
            rightAdapter = TopFansAdapter(context, null, imageLoader as SnsImageLoader)
            rightAdapter.setHasStableIds(true)
            adapter = rightAdapter
            itemAnimator = TopFansItemAnimator().apply {
                addDuration = 250
            }
        }

        leftSplattersView = findViewById(R.id.sns_battler_left_splatters)
        leftSplattersView.imageLoader = imageLoader
        rightSplattersView = findViewById(R.id.sns_battler_right_splatters)
        rightSplattersView.imageLoader = imageLoader

        leftStreakCountBackground = findViewById(R.id.sns_battler_left_streak_count_background)
        leftStreakCountBadge = findViewById(R.id.sns_battler_left_streak_badge)
        leftStreakCounter = findViewById(R.id.sns_battler_left_streak_count)
        rightStreakCountBackground = findViewById(R.id.sns_battler_right_streak_count_background)
        rightStreakCountBadge = findViewById(R.id.sns_battler_right_streak_badge)
        rightStreakCounter = findViewById(R.id.sns_battler_right_streak_count)

        // Starts both scores at zero through the setters, so the score text, score bar and header
        // diamond counts begin in a consistent state.
        setLeftScore(0)
        setRightScore(0)

        // Pushes both video containers down by the status bar height.
        val containerMargin = DimensUtils.getStatusBarHeight(resources)
        leftContainerView.setMargin(0, containerMargin, 0, 0)
        rightContainerView.setMargin(0, containerMargin, 0, 0)

        // End-of-battle displays are managers that can be cleared and released. Gift and attack
        // displays are queues that can be cancelled and destroyed.
        val endLeftAnimationContainer = findViewById<ViewGroup>(R.id.sns_battler_left_end_animation_container)
        leftEndAnimationDisplayManager = ViewGroupAnimationDisplayManager(endLeftAnimationContainer)
        val leftAnimationContainer = findViewById<ViewGroup>(R.id.sns_battler_left_gift_animation_container)
        leftAnimationDisplayManager = ViewGroupAnimationDisplay(leftAnimationContainer)
        // Fires when the left gift animation queue has nothing left to play; the right side below
        // reports false instead of true.
        leftAnimationDisplayManager.idleListener = LottieAnimationListener {
            listener?.onAnimationQueueEndListener(true)
        }
        leftBattlesAttackAnimationContainer = findViewById<ViewGroup>(R.id.sns_battle_attack_left_streamer_container)
        leftBattleAttackDisplayManager = ViewGroupAnimationDisplay(leftBattlesAttackAnimationContainer as ViewGroup)

        val endRightAnimationContainer = findViewById<ViewGroup>(R.id.sns_battler_right_end_animation_container)
        rightEndAnimationDisplayManager = ViewGroupAnimationDisplayManager(endRightAnimationContainer)
        val rightAnimationContainer = findViewById<ViewGroup>(R.id.sns_battler_right_gift_animation_container)
        rightAnimationDisplayManager = ViewGroupAnimationDisplay(rightAnimationContainer)
        rightAnimationDisplayManager.idleListener = LottieAnimationListener {
            listener?.onAnimationQueueEndListener(false)
        }
        rightBattlesAttackAnimationContainer = findViewById<ViewGroup>(R.id.sns_battle_attack_right_streamer_container)
        rightBattleAttackDisplayManager = ViewGroupAnimationDisplay(rightBattlesAttackAnimationContainer as ViewGroup)

        // The end scene player draws on both sides' end displays; showWinner tells it which side
        // won before each start.
        endAnimationSceneManager = SnsAnimationSceneManager(
                SnsBattleEndAnimationScenePlayer(
                        leftEndAnimationDisplayManager,
                        rightEndAnimationDisplayManager))

        // Views hidden and shown together when a video is tapped; visibility changes are delayed
        // by 500 ms.
        viewsToDismissGroup = findViewById<AnimatedVisibilityGroup>(R.id.sns_battle_view_views_to_dismiss_group).apply {
            animationDelay = 500L
        }
        battleAttackAnimationGuideline = findViewById(R.id.sns_battles_attack_guideline_vertical)
        battleTimerContainer = findViewById(R.id.sns_battle_view_battle_timer_container)

        // The styled attributes must be recycled after the asset name is read; this is done once
        // the media object has been built.
        winnerAnimationMedia = with(context.obtainStyledAttributes(attrs, R.styleable.BattlesView, defStyleAttr, 0)) {
            val fileName = getString(R.styleable.BattlesView_win_animation) ?: "battles_winner.json"
            LottieAnimationMedia.fromAsset(assetPath = fileName).also { recycle() }
        }
    }

    /**
     * Reassigns the layout params only when the condition holds. Each assignment asks for a new
     * layout, so repeated attack or heal starts that find the anchor already set do not relayout.
     */
    private fun View.updateLayoutParamsIfTrue(
        condition: (ConstraintLayout.LayoutParams) -> Boolean,
        update: (ConstraintLayout.LayoutParams) -> Unit
    ) {
        val params = layoutParams as ConstraintLayout.LayoutParams
        if (condition(params)) {
            update(params)
            layoutParams = params
        }
    }

    /**
     * Stops the Lottie animation and rewinds it to its first frame.
     */
    private fun LottieAnimationView.reset() {
        cancelAnimation()
        progress = 0f
    }

    /**
     * Shows the alert for two seconds. With animations on, it scales from 1x to 2x around its
     * centre while fading out, then goes GONE. With animations off, it simply hides after the same
     * two seconds.
     */
    private fun animateAlertTextView() {
        val animationDuration = TimeUnit.SECONDS.toMillis(2)
        if (animationsEnabled) {
            val scale = ScaleAnimation(1f, 2f, 1f, 2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
            val alpha = AlphaAnimation(1.0f, 0.0f)

            val set = AnimationSet(true)
            set.addAnimation(scale)
            set.addAnimation(alpha)
            set.duration = animationDuration
            set.setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    alertTextView.visibility = View.GONE
                }
            })

            alertTextView.startAnimation(set)
        } else {
            alertTextView.postDelayed({ alertTextView.visibility = View.GONE }, animationDuration)
        }
    }

    /**
     * The alert text is made visible before the animation starts, because animateAlertTextView
     * only ever hides it.
     */
    private fun animateLastCallAlert() {
        alertTextView.visibility = View.VISIBLE
        alertTextView.setText(sns.battles.res.R.string.sns_battles_last_call_alert)
        animateAlertTextView()
    }

    /**
     * The running fade animator is stored in the view's tag, so a new call first cancels the
     * previous fade. Its end listener clears the tag, and the new animator is stored only after
     * that cancel.
     */
    private fun createFadeAnimationForMuteIco(ico: View, shouldFadeIn: Boolean) {
        (ico.getTag(sns.common.ui.R.id.view_tag_animator) as? Animator)?.run { cancel() }
        val animator = AnimationHelper.fade(500L, if (shouldFadeIn) View.VISIBLE else View.GONE, ico)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ico.setTag(sns.common.ui.R.id.view_tag_animator, null)
            }
        })
        ico.setTag(sns.common.ui.R.id.view_tag_animator, animator)
        animator.start()
    }

    /**
     * Splits seconds into whole minutes and leftover seconds for the timer format string; for
     * example, 125 gives minutes 2 and seconds 5.
     */
    private fun getTimeText(seconds: Int): String {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong())
        val remainingSeconds = seconds % 60
        return resources.getString(sns.battles.res.R.string.sns_battles_timer_format, minutes, remainingSeconds)
    }

    /**
     * Builds the gift onboarding tooltip anchored above the given button, with an overlay, themed
     * by the battles onboarding tooltip attribute, and closed by a touch anywhere that consumes
     * the touch.
     */
    private fun createGiftOnboardingTooltip(anchor: View) =
            tooltipHelper.createTooltipBuilder(R.id.sns_tooltip_battle_onboarding).apply {
                withStyleId(SnsTheme.resolveAttribute(this@BattlesView.context, sns.battles.res.R.attr.snsBattlesGiftOnboardingTooltip).resourceId)
                anchor(anchor, Tooltip.Gravity.TOP)
                withOverlay(true)
                text(this@BattlesView.resources, sns.battles.res.R.string.sns_battles_gift_onboarding_message)
                closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 0L)
            }

    /**
     * Shows the left disqualification result and starts the cool-down, then releases the left
     * render view; areStreamsSetup is false afterwards.
     */
    fun leftDisqualified(coolDownInSeconds: Int) {
        showDisqualified(leftResultView, coolDownInSeconds)
        leftChallengerSV.releaseRenderView()
        leftChallengerSV = null
    }

    fun rightDisqualified(coolDownInSeconds: Int) {
        showDisqualified(rightResultView, coolDownInSeconds)
        rightChallengerSV.releaseRenderView()
        rightChallengerSV = null
    }

    /**
     * Stops the round countdown so it cannot also start a cool-down on finishing, then starts the
     * cool-down with the given length.
     */
    private fun showDisqualified(resultView: View, coolDownInSeconds: Int) {
        hasDisqualification = true
        resultView.visibility = View.VISIBLE
        countdownTimer?.cancel()
        startCoolDownTimer(coolDownInSeconds)
    }

    /**
     * Releases both render views before resetting the battle state and removing any goal widget.
     */
    fun cleanupBattle() {
        rightChallengerSV.releaseRenderView()
        rightChallengerSV = null
        leftChallengerSV.releaseRenderView()
        leftChallengerSV = null
        resetBattle()
        resetGoalsWidget()
    }

    /**
     * Returns every control, timer, score, animation queue, splatter and top fans list to the
     * pre-battle state. Render views and goal widgets are left alone; cleanupBattle handles those.
     */
    fun resetBattle() {
        leftResultView.visibility = View.GONE
        rightResultView.visibility = View.GONE
        rightEndBroadcastResultView.visibility = View.GONE
        leftEndBroadcastResultView.visibility = View.GONE
        leftFollowBtn.visibility = View.GONE
        leftSubscribeBtn.visibility = View.GONE
        leftSubscribeBtnAnimation.visibility = View.GONE
        rightFollowBtn.visibility = View.GONE
        rightSubscribeBtn.visibility = View.GONE
        rightSubscribeBtnAnimation.visibility = View.GONE
        rematchView.visibility = View.GONE
        // Both timers are cancelled and dropped, so a later startTimer returns false until
        // setBattleInfo builds a new countdown.
        countdownTimer?.cancel()
        countdownTimer = null
        cooldownTimer?.cancel()
        cooldownTimer = null
        // Clearing the status lets the next round's last-call check fire again.
        rematchView.updateMessageForStatus(BattleRematchStatus.RESET)
        statusView.status = null
        totalRightScore = 0
        totalLeftScore = 0
        leftScoreView.text = "0"
        rightScoreView.text = "0"
        scoreBarView.updateScore(0, 0)
        // Gift and attack queues are cancelled, while the end scene displays are cleared.
        leftAnimationDisplayManager.cancelAll()
        rightAnimationDisplayManager.cancelAll()
        leftEndAnimationDisplayManager.clear()
        rightEndAnimationDisplayManager.clear()
        alertTextView.visibility = View.GONE
        alertTextView.clearAnimation()
        leftBattleAttackDisplayManager.cancelAll()
        rightBattleAttackDisplayManager.cancelAll()
        leftSplattersView.clear()
        rightSplattersView.clear()
        leftAdapter.setItems(emptyList<SnsTopFan>())
        rightAdapter.setItems(emptyList<SnsTopFan>())
        leftGiftStreakView.resetSlots()
        rightGiftStreakView.resetSlots()

        rightAdapter.setItems(emptyList<SnsTopFan>())
        leftAdapter.setItems(emptyList<SnsTopFan>())

        // Cleared last, so the next battle can show the rematch panel again.
        hasDisqualification = false
    }

    fun setListener(listener: BattlesViewListener?) {
        this.listener = listener
    }

    /**
     * Shows the tag and the full round time, and builds a new countdown without starting it.
     * startTimer starts it later, and its finish hands over to the cool-down of coolDownInSeconds.
     */
    fun setBattleInfo(roundDurationInSeconds: Int, coolDownInSeconds: Int, lastCallTriggerInSeconds: Int, tag: String) {
        appSpecifics.isDebugging()
        tagView.text = resources.getString(sns.battles.res.R.string.sns_battle_hashtag, tag)
        timerView.text = getTimeText(roundDurationInSeconds)
        // Any earlier countdown is cancelled before it is replaced, so two countdowns never tick
        // into the timer text.
        countdownTimer?.cancel()
        val durationMillis = TimeUnit.SECONDS.toMillis(roundDurationInSeconds.toLong())
        // Ticks once per second; the remaining milliseconds are truncated to whole seconds, so
        // 29,999 ms shows as 29.
        countdownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                timerView.text = getTimeText(remainingSeconds)
                // Fires once per round. The first tick at or under the trigger switches the status
                // to LAST_CALL, and the status check stops later ticks from repeating the alert.
                // With a 30 second trigger, the tick at 30 seconds fires it.
                if (remainingSeconds <= lastCallTriggerInSeconds && statusView.status != SnsBattlesStatusView.Status.LAST_CALL) {
                    statusView.status = SnsBattlesStatusView.Status.LAST_CALL
                    animateLastCallAlert()
                    listener?.onBattleStatusChanged(SnsBattlesStatusView.Status.LAST_CALL)
                }
            }

            // Reaching zero moves straight into the cool-down phase.
            override fun onFinish() = startCoolDownTimer(coolDownInSeconds)
        }
    }

    fun setLeftLifetimeDiamonds(total: Long) {
        leftHeaderView.setDiamondCount(total)
    }

    fun setRightLifetimeDiamonds(total: Long) {
        rightHeaderView.setDiamondCount(total)
    }

    /**
     * Stores the total, shows it formatted, and redraws the bar from both totals, so the right
     * total must already be current.
     */
    fun setLeftScore(totalScore: Int) {
        totalLeftScore = totalScore
        leftScoreView.text = formatter.format(totalScore)
        scoreBarView.updateScore(totalLeftScore, totalRightScore)
        // Passes the total score, not a difference, on to the header.
        leftHeaderView.incrementDiamondCount(totalScore)
    }

    fun setRightScore(totalScore: Int) {
        totalRightScore = totalScore
        rightScoreView.text = formatter.format(totalScore)
        scoreBarView.updateScore(totalLeftScore, totalRightScore)
        rightHeaderView.incrementDiamondCount(totalScore)
    }

    /**
     * Header info is set first, then votes become the side's score through setLeftScore.
     */
    fun setLeftUserInfo(name: String, wins: Int, diamonds: Long, votes: Int) {
        leftHeaderView.setUserInfo(name, wins, diamonds)
        setLeftScore(votes)
    }

    fun setRightUserInfo(name: String, wins: Int, diamonds: Long, votes: Int) {
        rightHeaderView.setUserInfo(name, wins, diamonds)
        setRightScore(votes)
    }

    /**
     * Releases the previous render view only when a different view is passed, so re-sending the
     * same view keeps it alive. The view is moved into the container at index 0 so it stays behind
     * the container's other children.
     */
    fun setLeftChallengerVideoView(videoView: View, lp: ViewGroup.LayoutParams) {
        if (videoView != leftChallengerSV) {
            leftChallengerSV.releaseRenderView()
            leftChallengerSV = videoView
        }
        // Skipped when the view is already in this container, which avoids a needless detach and
        // reattach.
        if (videoView.parent != leftContainerView) {
            ViewUtils.removeFromParent(videoView)
            leftContainerView.addView(videoView, 0, ConstraintLayout.LayoutParams(lp))
        }
        // Tapping the video shows or hides the dismissable views group.
        videoView.setOnClickListener { toggleViewsVisibility() }
    }

    fun setRightChallengerVideoView(videoView: View, lp: ViewGroup.LayoutParams) {
        if (videoView != rightChallengerSV) {
            rightChallengerSV.releaseRenderView()
            rightChallengerSV = videoView
        }
        if (videoView.parent != rightContainerView) {
            ViewUtils.removeFromParent(videoView)
            rightContainerView.addView(videoView, 0, ConstraintLayout.LayoutParams(lp))
        }

        videoView.setOnClickListener { toggleViewsVisibility() }
    }

    /**
     * Flips the dismissable group between VISIBLE and GONE and reports the new state to the host.
     */
    private fun toggleViewsVisibility() {
        val visibility = if (viewsToDismissGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        viewsToDismissGroup.visibility = visibility
        listener?.onToggleViewsForBattles(visibility)
    }

    /**
     * Shows that the left streamer ended their broadcast and frees the left render view.
     */
    fun leftEndedBroadcast() {
        leftEndBroadcastResultView.visibility = View.VISIBLE
        leftChallengerSV.releaseRenderView()
        leftChallengerSV = null
    }

    fun rightEndedBroadcast() {
        rightEndBroadcastResultView.visibility = View.VISIBLE
        rightChallengerSV.releaseRenderView()
        rightChallengerSV = null
    }

    /**
     * Switches to COOL_DOWN, shows follow and subscribe buttons as the listener allows, hides the
     * gift buttons and counts down durationInSeconds. It is called by the round countdown's finish
     * and by a disqualification.
     */
    fun startCoolDownTimer(durationInSeconds: Int) {
        // Read before setGiftButtonVisibility(false) below hides the buttons; read afterwards, it
        // would always be true.
        val areGiftButtonsHidden = leftGiftButtonView.visibility != View.VISIBLE
        statusView.status = SnsBattlesStatusView.Status.COOL_DOWN
        leftFollowBtn.isChecked = listener?.isFollowingLeftBattler() ?: false
        leftFollowBtn.visibility = if (listener?.shouldShowLeftFollowView() == true) View.VISIBLE else View.GONE
        leftSubscribeBtn.visibility = if (listener?.shouldShowLeftSubscribeView() == true) View.VISIBLE else View.GONE
        rightFollowBtn.isChecked = listener?.isFollowingRightBattler() ?: false
        rightFollowBtn.visibility = if (listener?.shouldShowRightFollowView() == true) View.VISIBLE else View.GONE
        rightSubscribeBtn.visibility = if (listener?.shouldShowRightSubscribeView() == true) View.VISIBLE else View.GONE
        // Resets the rematch message only when the gift buttons were already hidden, the host
        // allows rematch, and no side was disqualified.
        if (areGiftButtonsHidden) {
            if (listener?.canShowRematch() == true && !hasDisqualification) {
                rematchView.updateMessageForStatus(BattleRematchStatus.RESET)
            }
        }
        // Hiding the gift buttons also removes any gift onboarding tooltip.
        setGiftButtonVisibility(false)
        listener?.onBattleStatusChanged(SnsBattlesStatusView.Status.COOL_DOWN)
        val durationMillis = TimeUnit.SECONDS.toMillis(durationInSeconds.toLong())
        // Any running cool-down is cancelled, so a disqualification during a cool-down restarts it
        // with the new length.
        cooldownTimer?.cancel()
        cooldownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerView.text = getTimeText(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())
            }

            override fun onFinish() {
                timerView.text = getTimeText(0)
            }
        }.start()
    }

    /**
     * Plays the winner scene with no extra scenes, so only the header win and rematch handling
     * apply.
     */
    fun leftWins() = showWinner(true, emptyMap())

    fun rightWins() = showWinner(false, emptyMap())

    /**
     * Starts the end scene only if none is playing, so a second result during playback is ignored
     * for the animation. The winner's header win is recorded either way.
     */
    private fun showWinner(isLeft: Boolean, endAnimationSceneMap: Map<String, SnsAnimationScene>) {
        // The winner side must be set on the player before start, because the player decides from
        // it which side shows the win.
        endAnimationSceneManager.takeIf { !it.isCurrentlyPlaying }?.let {
            (it.player as SnsBattleEndAnimationScenePlayer).isLeftWinner = isLeft

            // Once the scene completes, the rematch panel appears if the host allows it and no
            // side was disqualified.
            it.start(endAnimationSceneMap.values.toList()) {
                if (listener?.canShowRematch() == true && !hasDisqualification) {
                    rematchView.visibility = View.VISIBLE
                }
            }
        }
        val headerView = if (isLeft) leftHeaderView else rightHeaderView
        headerView.onUserWin()
    }

    /**
     * For a tie, shows the no-winner alert and, under the same rematch rules as a win, the rematch
     * panel, without any end scene.
     */
    fun noWinner() {
        alertTextView.visibility = View.VISIBLE
        alertTextView.setText(sns.battles.res.R.string.sns_battles_no_winner)
        animateAlertTextView()
        if (listener?.canShowRematch() == true && !hasDisqualification) {
            rematchView.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts the countdown from its full length. Returns true when a countdown exists. Returns
     * false, doing nothing, when setBattleInfo has not built one or resetBattle dropped it.
     */
    fun startTimer(): Boolean =
        countdownTimer?.run {
            cancel()
            start()
            if (viewsToDismissGroup.visibility != View.VISIBLE) {
                toggleViewsVisibility()
            }
            listener?.onBattleStatusChanged(SnsBattlesStatusView.Status.ACTIVE)
            rematchView.visibility = View.GONE
        } != null

    /**
     * A disqualification is handled first, then the winner or tie outcome. A message that is
     * neither only triggers the disqualification part.
     */
    fun updateBattleStatus(status: BattleStatusMessage, endAnimationScenes: Map<String, SnsAnimationScene>) {
        if (status.hasDisqualified()) {
            // The end time arrives in epoch seconds. For example, an end 90 seconds ahead gives a
            // cool-down of 90, while an end already passed gives zero or less.
            val cooldownTimerEndTime = TimeUnit.SECONDS.toMillis(status.meta.battleEndTime)
            val totalCooldownTime = TimeUnit.MILLISECONDS.toSeconds(cooldownTimerEndTime - System.currentTimeMillis()).toInt()
            if (status.isLeftDisqualified) {
                leftDisqualified(totalCooldownTime)
            } else {
                rightDisqualified(totalCooldownTime)
            }
        }
        // The winner scene, looked up by its key, gets the winner media added before coloring, so
        // that media is recolored too.
        if (status is BattleStatusMessage.Winner) {
            val sceneMap = endAnimationScenes.also { scenes ->
                scenes[KEY_END_ANIMATION_KEY_WINNER]?.also { scene ->
                    scene.addAnimation(winnerAnimationMedia)
                }
            }

            // Every media in every scene gets three color overlays, picked from the left or right
            // palette by the winning side. Media without properties get new default properties.
            sceneMap.values.forEach { scene ->
                scene.animations.forEach { animationMedia ->
                    val mediaProperties = animationMedia.properties ?: MediaProperties()
                    mediaProperties.colorOverlayMap[AnimationKeyPath("gradient background", "**")] = ContextCompat.getColor(context, if (status.isLeftWinner) {
                        sns.battles.res.R.color.sns_battle_end_animation_left_background_color
                    } else {
                        sns.battles.res.R.color.sns_battle_end_animation_right_background_color
                    })

                    mediaProperties.colorOverlayMap[AnimationKeyPath("sender image - border", "**")] = ContextCompat.getColor(context, if (status.isLeftWinner) {
                        sns.battles.res.R.color.sns_battle_end_animation_left_image_border_color
                    } else {
                        sns.battles.res.R.color.sns_battle_end_animation_right_image_border_color
                    })

                    mediaProperties.colorOverlayMap[AnimationKeyPath("text - shadow", "**")] = ContextCompat.getColor(context, if (status.isLeftWinner) {
                        sns.battles.res.R.color.sns_battle_end_animation_left_text_shadow_color
                    } else {
                        sns.battles.res.R.color.sns_battle_end_animation_right_text_shadow_color
                    })

                    // End-scene properties that carry a user name get it cut to the display limit
                    // before playback.
                    if (mediaProperties is BattleEndAnimationMediaProperties) {
                        mediaProperties.setUserName(truncatedName(mediaProperties.userName))
                    }
                    // Assigned back because new properties may have been created above.
                    animationMedia.properties = mediaProperties
                }
            }

            // The recolored scenes are handed to showWinner, which plays them only if no end scene
            // is already running.
            showWinner(status.isLeftWinner, sceneMap)
        } else if (status is BattleStatusMessage.Tie) {
            noWinner()
        }
    }

    /**
     * Names longer than 20 characters keep their first 20 and gain the ellipsis string; a
     * 25-character name becomes 20 characters plus the ellipsis. Names of 20 or fewer pass through
     * unchanged.
     */
    private fun truncatedName(name: String): String {
        return if (name.length > NAME_MAX_CHARS_TO_DISPLAY) {
            name.substring(0 until NAME_MAX_CHARS_TO_DISPLAY) + context.getString(sns.common.ui.R.string.sns_ellipsis)
        } else name
    }

    fun showVsIcon() {
        icon.visibility = View.VISIBLE
    }

    fun hideVsIcon() {
        icon.visibility = View.INVISIBLE
    }

    /**
     * The requested state is stored even when gifting is disabled, so enabling gifting later can
     * restore it. Showing the buttons hides every follow and subscribe control.
     */
    fun setGiftButtonVisibility(show: Boolean) {
        areGiftButtonsVisible = show
        if (show && isGiftingEnabled) {
            leftGiftButtonView.visibility = View.VISIBLE
            rightGiftButtonView.visibility = View.VISIBLE

            leftFollowBtn.visibility = View.GONE
            leftSubscribeBtn.visibility = View.GONE
            leftSubscribeBtnAnimation.visibility = View.GONE
            rightFollowBtn.visibility = View.GONE
            rightSubscribeBtn.visibility = View.GONE
            rightSubscribeBtnAnimation.visibility = View.GONE
        } else {
            // INVISIBLE keeps the buttons' space in the layout, and the onboarding tooltip is
            // removed since it is anchored to them.
            leftGiftButtonView.visibility = View.INVISIBLE
            rightGiftButtonView.visibility = View.INVISIBLE
            hideGiftOnboardingTooltip()
        }
    }

    /**
     * Restarts each gift button animation from its first frame, but only if it is not already
     * running.
     */
    fun giftIconsStartAnimation() {
        leftGiftButtonView.apply {
            if (!isAnimating) {
                reset()
                playAnimation()
            }
        }

        rightGiftButtonView.apply {
            if (!isAnimating) {
                reset()
                playAnimation()
            }
        }
    }

    /**
     * A button whose onboarding background is showing keeps animating; the others are rewound.
     */
    fun giftIconsCancelAnimation() {
        if (leftGiftOnboardingView.visibility != View.VISIBLE) {
            leftGiftButtonView.reset()
        }

        if (rightGiftOnboardingView.visibility != View.VISIBLE) {
            rightGiftButtonView.reset()
        }
    }

    /**
     * Hit-tests a screen point against the gift button's visible area in window coordinates.
     */
    fun isGiftViewContainsPoint(isLeftGiftView: Boolean, point: Point): Boolean {
        val rect = Rect()
        (if (isLeftGiftView) leftGiftButtonView else rightGiftButtonView).getGlobalVisibleRect(rect)
        return rect.contains(point.x, point.y)
    }

    /**
     * Dismisses onboarding if it is showing, then runs the button's click listener, which reports
     * the gift click for that side.
     */
    fun onClickGift(isLeftGift: Boolean) {
        val giftOnboardingView = if (isLeftGift) leftGiftOnboardingView else rightGiftOnboardingView
        val giftButtonView = if (isLeftGift) leftGiftButtonView else rightGiftButtonView
        if (giftOnboardingView.visibility == View.VISIBLE) {
            hideGiftOnboardingTooltip()
        }
        giftButtonView.callOnClick()
    }

    fun showGiftOnboardingForLeftStreamer(isAnimationEnabled: Boolean) {
        showGiftOnboarding(isLeftStream = true, animationsEnabled = isAnimationEnabled)
    }

    fun showGiftOnboardingForRightStreamer(isAnimationEnabled: Boolean) {
        showGiftOnboarding(isLeftStream = false, animationsEnabled = isAnimationEnabled)
    }

    /**
     * Does nothing unless the side's gift button is visible and already laid out, with a non-zero
     * width, because the tooltip is anchored to it. The animationsEnabled parameter here shadows
     * the property of the same name.
     */
    private fun showGiftOnboarding(isLeftStream: Boolean, animationsEnabled: Boolean) {
        if (isLeftStream && (leftGiftButtonView.visibility != View.VISIBLE || leftGiftButtonView.width == 0)) {
            return
        }

        if (!isLeftStream && (rightGiftButtonView.visibility != View.VISIBLE || rightGiftButtonView.width == 0)) {
            return
        }

        val giftOnboardingView = if (isLeftStream) leftGiftOnboardingView else rightGiftOnboardingView
        val giftButtonView = if (isLeftStream) leftGiftButtonView else rightGiftButtonView

        // The dimming background appears now, though the tooltip itself waits in the helper's
        // queue.
        giftOnboardingView.visibility = View.VISIBLE
        // The tooltip is built lazily when the queue reaches it. Its close callback hides the
        // background and rewinds the button animation.
        liveBroadcastTooltipsHelper.addTooltipToQueue(
                R.id.sns_tooltip_battle_onboarding,
                context,
                { createGiftOnboardingTooltip(giftButtonView) },
                TooltipCallbackAdapter({ _, _, _ ->
                    giftOnboardingView.visibility = View.GONE
                    if (animationsEnabled && giftButtonView.isAnimating) {
                        giftButtonView.reset()
                    }
                }))

        // Starts the button animation to draw attention, unless it is already running or
        // animations are off.
        if (animationsEnabled && !giftButtonView.isAnimating) {
            giftButtonView.playAnimation()
        }

        listener?.onGiftOnboardingShown()
    }

    /**
     * Hides both onboarding backgrounds and the onboarding tooltip, whichever side showed them.
     */
    fun hideGiftOnboardingTooltip() {
        leftGiftOnboardingView.visibility = View.GONE
        rightGiftOnboardingView.visibility = View.GONE
        liveBroadcastTooltipsHelper.hideTooltip(R.id.sns_tooltip_battle_onboarding)
    }

    fun setChallengesViewsVisibility(visible: Boolean) {
        ViewUtils.setVisible(visible, leftChallengesView, rightChallengesView)
    }

    /**
     * Queues a gift streak message on the left side, built from the sender and the product's name,
     * image, premium flag, id and requirements.
     */
    fun playLeftGiftStreak(senderId: String, product: VideoGiftProduct) =
            leftGiftStreakView.enqueueDefaultMessage(
                    senderId,
                    product.name,
                    product.giftPillImageUrl,
                    product.isPremium,
                    product.id,
                    product.requirements
            )

    fun playRightGiftStreak(senderId: String, product: VideoGiftProduct) =
            rightGiftStreakView.enqueueDefaultMessage(
                    senderId,
                    product.name,
                    product.giftPillImageUrl,
                    product.isPremium,
                    product.id,
                    product.requirements
            )

    fun onAutoRematchSent() {
        rematchView.onAutoRematchSent()
    }

    /**
     * When the attack animation starts, the splatters are added after the attack's own delay, and
     * the container is anchored to the attack guideline. Other callbacks do nothing.
     */
    fun playAttackOnLeftStreamer(animation: AnimationMedia, attack: BattlesAttack) {
        leftBattleAttackDisplayManager.enqueue(animation, object : AnimationListener {
            override fun onAnimationStarted(mediaRequest: AnimationMedia) {
                leftSplattersView.addAttackWithDelay(attack, attack.segmentsAppearingDelayMs)
                leftBattlesAttackAnimationContainer.updateLayoutParamsIfTrue(
                    { params -> params.bottomToTop != battleAttackAnimationGuideline.id },
                    { params -> params.bottomToTop = battleAttackAnimationGuideline.id }
                )
            }

            override fun onAnimationEnded(mediaRequest: AnimationMedia, isQueueEmpty: Boolean) = Unit

            override fun onAnimationQueued(mediaRequest: AnimationMedia) = Unit

            override fun onAnimationFailed(mediaRequest: AnimationMedia, throwable: Throwable) = Unit

            override fun onFrameMarkerStart(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit

            override fun onFrameMarkerEnd(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit
        })
    }

    fun playAttackOnRightStreamer(animation: AnimationMedia, attack: BattlesAttack) {
        rightBattleAttackDisplayManager.enqueue(animation, object : AnimationListener {
            override fun onAnimationStarted(mediaRequest: AnimationMedia) {
                rightSplattersView.addAttackWithDelay(attack, attack.segmentsAppearingDelayMs)
                rightBattlesAttackAnimationContainer.updateLayoutParamsIfTrue(
                    { params -> params.bottomToTop != battleAttackAnimationGuideline.id },
                    { params -> params.bottomToTop = battleAttackAnimationGuideline.id }
                )
            }

            override fun onAnimationEnded(mediaRequest: AnimationMedia, isQueueEmpty: Boolean) = Unit

            override fun onAnimationQueued(mediaRequest: AnimationMedia) = Unit

            override fun onAnimationFailed(mediaRequest: AnimationMedia, throwable: Throwable) = Unit

            override fun onFrameMarkerStart(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit

            override fun onFrameMarkerEnd(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit
        })
    }

    /**
     * A heal anchors the container under the timer container instead of the guideline. The heal is
     * applied to the splatters only when the animation ends.
     */
    fun playBattleHealOnRightStreamer(animation: AnimationMedia, heal: BattlesHeal) {
        rightBattleAttackDisplayManager.enqueue(animation, object : AnimationListener {
            override fun onAnimationStarted(mediaRequest: AnimationMedia) {
                rightBattlesAttackAnimationContainer.updateLayoutParamsIfTrue(
                    { params -> params.bottomToTop != battleTimerContainer.id },
                    { params -> params.bottomToTop = battleTimerContainer.id }
                )
            }

            override fun onAnimationEnded(mediaRequest: AnimationMedia, isQueueEmpty: Boolean) {
                rightSplattersView.heal(heal)
            }

            override fun onAnimationQueued(mediaRequest: AnimationMedia) = Unit

            override fun onAnimationFailed(mediaRequest: AnimationMedia, throwable: Throwable) = Unit

            override fun onFrameMarkerStart(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit

            override fun onFrameMarkerEnd(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit
        })
    }

    fun playBattleHealOnLeftStreamer(animation: AnimationMedia, heal: BattlesHeal) {
        leftBattleAttackDisplayManager.enqueue(animation, object : AnimationListener {
            override fun onAnimationStarted(mediaRequest: AnimationMedia) {
                leftBattlesAttackAnimationContainer.updateLayoutParamsIfTrue(
                    { params -> params.bottomToTop != battleTimerContainer.id },
                    { params -> params.bottomToTop = battleTimerContainer.id }
                )
            }

            override fun onAnimationEnded(mediaRequest: AnimationMedia, isQueueEmpty: Boolean) {
                leftSplattersView.heal(heal)
            }

            override fun onAnimationQueued(mediaRequest: AnimationMedia) = Unit

            override fun onAnimationFailed(mediaRequest: AnimationMedia, throwable: Throwable) = Unit

            override fun onFrameMarkerStart(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit

            override fun onFrameMarkerEnd(mediaRequest: AnimationMedia, marker: FrameMarker, nextMarkerSeconds: Float) = Unit
        })
    }

    /**
     * Queues a gift animation on the left side; the callbacks may be null.
     */
    fun playLeftAnimation(animation: AnimationMedia, callbacks: AnimationListener?) {
        leftAnimationDisplayManager.enqueue(animation, callbacks)
    }

    fun playRightAnimation(animation: AnimationMedia, callbacks: AnimationListener?) {
        rightAnimationDisplayManager.enqueue(animation, callbacks)
    }

    /**
     * Replaces the splatters on the left streamer with the given attacks at once, without any
     * animation.
     */
    fun showAttacksOnLeftStreamer(attacks: List<BattlesAttack>) {
        leftSplattersView.setAttacks(attacks)
    }

    fun showAttacksOnRightStreamer(attacks: List<BattlesAttack>) {
        rightSplattersView.setAttacks(attacks)
    }

    /**
     * Adds a new goal completed view to the shared container on each call and returns its
     * completion from showGoalCompleted.
     */
    fun playGoalCompleteAnimation(goalTitle: String): io.reactivex.Completable {
        val rootContainer = findViewById<ViewGroup>(R.id.sns_goal_animation_container)
        return GoalCompletedView(context).apply {
            rootContainer.addView(this)
        }.showGoalCompleted(goalTitle)
    }

    fun onLeftTopFansUpdated(fans: List<SnsTopFan>) {
        leftAdapter.setFans(fans)
    }

    fun onRightTopFansUpdated(fans: List<SnsTopFan>) {
        rightAdapter.setFans(fans)
    }

    /**
     * When enabled, taps on fans report only the side to onTopFanItemClicked. Otherwise the
     * listener itself becomes the adapters' callback. The default false is used on detach, after
     * the listener has been cleared, so both callbacks become null.
     */
    fun setTopFansListener(isTopFansListEnabled: Boolean = false) {
        if (isTopFansListEnabled) {
            rightAdapter.callback = TopFanItemClickListener { listener?.onTopFanItemClicked(false) }
            leftAdapter.callback = TopFanItemClickListener { listener?.onTopFanItemClicked(true) }
        } else {
            rightAdapter.callback = listener
            leftAdapter.callback = listener
        }
    }

    /**
     * True only while both sides have a render view; disqualification, an ended broadcast and
     * cleanup each clear one side.
     */
    fun areStreamsSetup() = leftChallengerSV != null && rightChallengerSV != null

    /**
     * Only one goal widget is tracked at a time, whichever side set it last.
     */
    fun hasActiveGoal() = goalsWidget != null

    fun updateGoalsWidget(progress: Int) {
        goalsWidget?.setProgress(progress)
    }

    /**
     * Resets and drops the tracked widget, then empties and hides both goal containers, whichever
     * side held the widget.
     */
    fun resetGoalsWidget() {
        goalsWidget?.reset()
        goalsWidget = null

        leftGoalContainer.removeAllViews()
        rightGoalContainer.removeAllViews()

        ViewUtils.setVisible(false, leftGoalContainer, rightGoalContainer)
    }

    /**
     * Replaces the tracked widget without removing an earlier one from its container;
     * resetGoalsWidget clears both containers.
     */
    fun setLeftGoalsWidget(goal: Goal) {
        goalsWidget = GoalsBattlesWidget(context).apply {
            setup(goal)
        }

        leftGoalContainer.visibility = View.VISIBLE
        leftGoalContainer.addView(goalsWidget)
    }

    fun setRightGoalsWidget(goal: Goal) {
        goalsWidget = GoalsBattlesWidget(context).apply {
            setup(goal)
        }

        rightGoalContainer.visibility = View.VISIBLE
        rightGoalContainer.addView(goalsWidget)
    }

    /**
     * Shows and plays the subscribe animation for the side. The end listener set in init hides it
     * again and reports the side. Any other side value is ignored.
     */
    fun battlesCooldownSubscribeStartAnimation(battleSide: BattleSide) {
        when (battleSide) {
            BattleSide.LEFT -> {
                leftSubscribeBtnAnimation.visibility = View.VISIBLE
                leftSubscribeBtnAnimation.playAnimation()
            }
            BattleSide.RIGHT -> {
                rightSubscribeBtnAnimation.visibility = View.VISIBLE
                rightSubscribeBtnAnimation.playAnimation()
            }
            else -> Unit
        }
    }

    fun updateAutoRematchToggle(selected: Boolean) {
        rematchView.updateAutoRematchToggle(selected)
    }

    fun updateAutoRematchVisibility(shouldShow: Boolean) {
        rematchView.updateAutoRematchVisibility(shouldShow)
    }

    /**
     * Passes the status to the rematch panel, and hides the panel when the rematch was declined.
     */
    fun updateBattleRematchStatus(status: BattleRematchStatus) {
        rematchView.updateMessageForStatus(status)
        if (status == BattleRematchStatus.DECLINED) {
            rematchView.visibility = View.GONE
        }
    }

    /**
     * The panel is hidden here, after the host is told of the decline.
     */
    override fun onDeclineRematchSelected() {
        listener?.onDeclineRematch()
        rematchView.visibility = View.GONE
    }

    override fun onAcceptRematchSelected() {
        listener?.onAcceptRematch()
    }

    /**
     * Re-reads follow and subscribe state from the listener during the cool-down. Unlike
     * startCoolDownTimer, it also hides the subscribe animation when subscribing is no longer
     * offered.
     */
    fun updateCooldownButtonState() {
        leftFollowBtn.isChecked = listener?.isFollowingLeftBattler() ?: false
        leftFollowBtn.visibility = if (listener?.shouldShowLeftFollowView() == true) View.VISIBLE else View.GONE
        if (listener?.shouldShowLeftSubscribeView() == true) {
            leftSubscribeBtn.visibility = View.VISIBLE
        }
        else {
            leftSubscribeBtnAnimation.visibility = View.GONE
            leftSubscribeBtn.visibility = View.GONE
        }
        rightFollowBtn.isChecked = listener?.isFollowingRightBattler() ?: false
        rightFollowBtn.visibility = if (listener?.shouldShowRightFollowView() == true) View.VISIBLE else View.GONE
        if (listener?.shouldShowRightSubscribeView() == true) {
            rightSubscribeBtn.visibility = View.VISIBLE
        }
        else {
            rightSubscribeBtnAnimation.visibility = View.GONE
            rightSubscribeBtn.visibility = View.GONE
        }
    }

    /**
     * Fades the left mute icon in when visible is true and out to GONE otherwise, cancelling any
     * fade still running.
     */
    fun onLeftMuteAudioChanged(visible: Boolean) {
        createFadeAnimationForMuteIco(leftMuteIco, visible)
    }

    fun onRightMuteAudioChanged(visible: Boolean) {
        createFadeAnimationForMuteIco(rightMuteIco, visible)
    }

    /**
     * A side's streak badge shows only for counts above 1. Counts above 99 show the max string
     * with 99; for example, 150 shows that string, and 1 hides the badge.
     */
    fun updateStreakCounters(counts: BattlesStreakCounts) {
        ViewUtils.setVisible(counts.leftCount > 1, leftStreakCountBackground, leftStreakCountBadge, leftStreakCounter)
        val leftCount = counts.leftCount
        leftStreakCounter.text = if (leftCount > STREAK_MAX_DISPLAY) {
            resources.getString(sns.battles.res.R.string.sns_battle_streak_counter_max, STREAK_MAX_DISPLAY)
        } else {
            leftCount.toString()
        }

        ViewUtils.setVisible(counts.rightCount > 1, rightStreakCountBackground, rightStreakCountBadge, rightStreakCounter)
        val rightCount = counts.rightCount
        rightStreakCounter.text = if (rightCount > STREAK_MAX_DISPLAY) {
            resources.getString(sns.battles.res.R.string.sns_battle_streak_counter_max, STREAK_MAX_DISPLAY)
        } else {
            rightCount.toString()
        }
    }

    /**
     * Forwarded from either gift streak view.
     */
    override fun onGiftMessageClicked(senderId: String) {
        listener?.onGiftStreakSelected(senderId)
    }

    override fun rematchUiVisibility(isVisible: Boolean) {
        listener?.onBattleRematchUiVisible(isVisible)
    }

    /**
     * Returns false when no listener is set.
     */
    override fun flipAutoRematchSetting(): Boolean {
        return listener?.flipBattleAutoRematchSetting() ?: false
    }

    /**
     * Cleans up the battle, destroys the gift queues and releases the end displays. The listener
     * is cleared before setTopFansListener, so the adapters lose their callbacks.
     */
    override fun onDetachedFromWindow() {
        cleanupBattle()
        leftAnimationDisplayManager.destroy()
        rightAnimationDisplayManager.destroy()
        leftEndAnimationDisplayManager.release()
        rightEndAnimationDisplayManager.release()
        setListener(null)
        setTopFansListener()
        if (leftGiftButtonView.isAnimating) {
            leftGiftButtonView.reset()
        }

        if (rightGiftButtonView.isAnimating) {
            rightGiftButtonView.reset()
        }

        hideGiftOnboardingTooltip()
        super.onDetachedFromWindow()
    }

    /**
     * Reacts only to this view's own visibility. When it is hidden, the onboarding tooltip is
     * removed and both gift button animations are rewound.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView != this) {
            return
        }
        // The check skips the work if this runs during the super constructor, before the child
        // views are assigned.
        if (isInitializedCompat != null && visibility != View.VISIBLE) {
            hideGiftOnboardingTooltip()
            leftGiftButtonView.reset()
            rightGiftButtonView.reset()
        }
    }

    companion object {
        /**
         * Key of the end scene that receives the winner animation in updateBattleStatus.
         */
        private const val KEY_END_ANIMATION_KEY_WINNER = "winner"

        /**
         * Longest user name shown in end scenes before truncation with an ellipsis.
         */
        private const val NAME_MAX_CHARS_TO_DISPLAY = 20

        /**
         * Streak counts above this show the max string instead of the number.
         */
        private const val STREAK_MAX_DISPLAY = 99

        private const val STREAK_MIN_DISPLAY = 1
    }
}
