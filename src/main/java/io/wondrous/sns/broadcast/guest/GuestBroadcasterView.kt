/*
 * Shows one guest's video stream with overlays (name, exit, camera, mute, gift, VIP badges,
 * loading placeholder, audio indicator) and switches it between three ConstraintSet layouts. Every
 * visibility request goes through updateVisibility, which records it in viewsVisibility and on the
 * current set; applyConstraint then replays that record onto the chosen set, recomputes the
 * overlay ids from boolean flags and allViewsVisibility, and applies the result. Callers push
 * state through the setters, and clicks reach a GuestBroadcastListener with the stream uid bound
 * when each click setter was called. addGuestVideoView and removeGuestVideoView attach and drop
 * the video view and the animation display manager built on it, and a pulsing background runs only
 * while no video is present.
 */
package io.wondrous.sns.broadcast.guest

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.ViewCompat

import callback.AnimationCallback

import com.meetme.broadcast.render.releaseRenderView
import io.wondrous.sns.ui.views.menu.detachFromParent
import com.meetme.util.androidx.constraintlayout.cloning
import com.meetme.util.androidx.constraintlayout.ConstraintSets
import com.meetme.util.androidx.constraintlayout.hideViewsWithIgnoredVisibility
import com.meetme.util.androidx.constraintlayout.ignoreVisibility
import com.meetme.util.androidx.constraintlayout.inflating

import io.wondrous.sns.broadcast.view.SnsVideoContainerLayout
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.util.extensions.asVisibility

import sns.anim.AnimationDisplayManager
import sns.anim.ViewGroupAnimationDisplayManager
import sns.anim.scene.data.AnimationMedia
import sns.core.R
import sns.vip.utils.SnsBadgeTierUtils

class GuestBroadcasterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SnsVideoContainerLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both the total and the tick interval of the viewer audio indicator timer, in
         * milliseconds, so the indicator stays up 1 s after the last show call.
         */
        private const val AUDIO_VOLUME_INDICATOR_MIN_VISIBILITY_TIME = 1_000L

        /**
         * Incremented once per construction in init.
         */
        internal var instances = 0
    }

    /**
     * Active for GuestDisplay.SMALL; onFinishInflate makes it the first current set.
     */
    private val defaultConstraintSet: ConstraintSet by cloning()
    private val mediumConstraintSet: ConstraintSet by inflating(R.layout.sns_guest_view_medium)
    /**
     * Ids passed to ignoreVisibility here belong only to the large set; applyConstraint follows
     * every applyTo with hideViewsWithIgnoredVisibility for the set just applied.
     */
    private val largeConstraintSet: ConstraintSet by inflating(R.layout.sns_guest_view_large) {
        ignoreVisibility(this, R.id.sns_guestName, R.id.sns_guestGiftBtn, R.id.sns_guestVipBadgeBottomLabel, R.id.sns_guestVipBadgeIconLabel)
    }

    /**
     * Assigned in onFinishInflate, so every method that reads it (applyConstraint,
     * updateVisibility, the insets listener) needs that call to have happened first.
     */
    private lateinit var currentConstraintSet: ConstraintSet

    private val audioVolumeIndicatorView: View
    private val guestExitBtn: View
    private val guestMuteCheckBox: GuestMuteView
    private val guestGiftBtn: View
    private val guestVipBadgeBottomLabel: ImageView
    private val guestVipBadgeIconLabel: ImageView

    private val nameView: TextView

    private var listener: GuestBroadcastListener? = null
    private var allViewsVisibility = View.VISIBLE
    /**
     * Last visibility requested per view id; syncVisibility replays it so a visibility survives a
     * switch to another ConstraintSet.
     */
    private val viewsVisibility = mutableMapOf<Int, Int>()
    /**
     * Set when showLoading could not start the animation; onVisibilityChanged retries it, and
     * removeGuestVideoView clears it.
     */
    private var showLoadingPostponed = false
    private var isAudioVolumeIndicatorVisible = false
    /**
     * Created lazily by showAudioVolumeIndicatorForViewer and nulled on detach so a fresh timer is
     * built after reattaching.
     */
    private var audioVolumeIndicatorCountDownTimer: CountDownTimer? = null
    private var isGuestExitButtonVisible: Boolean = false
    private var isGuestCameraButtonVisible: Boolean = false
    private var isGuestMuteCheckBoxVisible: Boolean = false
    private var isMuteIconEnabled : Boolean = false
    private var isMuteIconVisible: Boolean = false
    private var isGiftButtonVisible: Boolean = false
    private var isSingleGuestVipBadgeVisible: Boolean = false
    private var isMultiGuestVipBadgeVisible: Boolean = false
    private var videoView: View? = null
    private var removeGuestListener: (() -> Unit)? = null
    private var displayManager: AnimationDisplayManager? = null

    /**
     * True exactly while a video view is held; the loading animation checks it to stop itself.
     */
    @get:JvmName("hasGuestBroadcast")
    val hasGuestBroadcast
        get() = videoView != null

    /**
     * Created on first showLoading and pulses the background between two loading colours,
     * reversing forever until the update listener cancels it.
     */
    private val backgroundAnimator: Animator by lazy {
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            getColor(context, R.color.sns_guest_loading_1),
            getColor(context, R.color.sns_guest_loading_2)
        ).apply {
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            // Each frame re-checks the state: once a video arrives or this view is no longer
            // VISIBLE the animator cancels itself, so a later showLoading must start it again.
            addUpdateListener {
                if (!hasGuestBroadcast && visibility == View.VISIBLE) {
                    setBackgroundColor(it.animatedValue as Int)
                } else {
                    it.cancel()
                }
            }

            // A repeatCount of -1 is ValueAnimator.INFINITE; with REVERSE the colour goes 1→2→1
            // without a jump.
            repeatCount = -1
            repeatMode = ValueAnimator.REVERSE
        }
    }

    /**
     * Records the guest's mute state for the viewer mute icon, mirrors it on the streamer
     * checkbox, and re-applies the layout.
     */
    fun changeMuteState(isMuted : Boolean) {
        isMuteIconVisible = isMuted
        // The checked state is only pushed while the checkbox is VISIBLE; a hidden checkbox keeps
        // its old state.
        guestMuteCheckBox.visibility.takeIf { it == View.VISIBLE }?.let {
            guestMuteCheckBox.setChecked(isMuted)
        }

        // A muted guest cannot be speaking, so the viewer volume indicator is hidden along with
        // showing the mute icon.
        if (isMuteIconEnabled) {
            updateVisibility(R.id.sns_guestMuteIcon, isMuted.asVisibility())

            hideAudioVolumeIndicatorForViewer()
        }

        // syncVisibility recomputes sns_guestMuteIcon from isMuteIconEnabled and
        // isMuteIconVisible, so the icon follows the new flag even when the branch above is
        // skipped.
        applyConstraint(currentConstraintSet)
    }

    /**
     * Inflates the default layout into this view, hooks the window insets, and looks up the
     * overlay views once.
     */
    init {
        instances++
        inflate(context, R.layout.sns_guest_view_default, this)

        // Keeps the inset placeholder of the large layout below the top window inset
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            largeConstraintSet.setMargin(
                R.id.sns_guest_window_inset_placeholder,
                ConstraintSet.TOP,
                windowInsets.systemWindowInsetTop
            )

            // The margin is always stored in the large set, but only re-applied when that set is
            // on screen; otherwise it takes effect the next time updateMode selects LARGE.
            if (currentConstraintSet == largeConstraintSet) {
                applyConstraint(currentConstraintSet)
            }

            windowInsets
        }

        audioVolumeIndicatorView = findViewById(R.id.sns_guest_audio_volume_indicator)
        guestExitBtn = findViewById(R.id.sns_guestExitBtn)
        guestMuteCheckBox = findViewById(R.id.sns_guestMuteCheckBox)
        guestGiftBtn = findViewById(R.id.sns_guestGiftBtn)
        guestVipBadgeBottomLabel = findViewById(R.id.sns_guestVipBadgeBottomLabel)
        guestVipBadgeIconLabel = findViewById(R.id.sns_guestVipBadgeIconLabel)
        // The camera callback carries no stream uid, unlike the other buttons, so it needs no
        // setter.
        findViewById<View>(R.id.sns_guestCameraBtn).setOnClickListener { listener?.onGuestCameraButtonClicked() }

        findViewById<View>(R.id.sns_guestUserLoading).apply {
            setBackgroundColor(getColor(context, R.color.sns_guest_loading_bg_color))
        }
        nameView = findViewById(R.id.sns_guestName)
    }

    /**
     * Runs after XML inflation; before it currentConstraintSet is unassigned.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        currentConstraintSet = defaultConstraintSet
    }

    /**
     * The single path by which a layout reaches the screen: every setter that changes a flag ends
     * here.
     */
    private fun applyConstraint(newConstraintSet: ConstraintSet) {
        currentConstraintSet = newConstraintSet

        // Must run before applyTo so the replayed and recomputed visibilities are part of the set
        // being applied.
        syncVisibility(allViewsVisibility)

        currentConstraintSet.applyTo(this)
        hideViewsWithIgnoredVisibility(this, newConstraintSet)
    }

    /**
     * The visibility argument belongs to changedView, which can be an ancestor; showLoading
     * re-checks this view's own visibility and postpones again if it is still hidden.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (showLoadingPostponed && visibility == View.VISIBLE) {
            showLoadingPostponed = false
            showLoading()
        }
    }

    /**
     * The uid is captured now while listener is read at click time, so setListener may be called
     * before or after this.
     */
    fun setMuteButtonClickListener(streamUid: Int) {
        guestMuteCheckBox.setOnClickListener { listener?.onGuestMuteClicked(streamUid) }
    }

    fun setExitButtonClickListener(streamUid: Int) {
        guestExitBtn.setOnClickListener { listener?.onGuestExitButtonClicked(streamUid) }
    }

    fun setGiftButtonClickListener(streamUid: Int) {
        guestGiftBtn.setOnClickListener { listener?.onGuestGiftClicked(streamUid) }
    }

    internal fun isAudioVolumeIndicatorVisible() = isAudioVolumeIndicatorVisible

    /**
     * The streamer sees the level on the mute checkbox; the viewer uses the separate indicator
     * view below.
     */
    internal fun showAudioVolumeIndicatorForStreamer(volumeLevel: Float) {
        guestMuteCheckBox.setAudioVolumeLevel(volumeLevel)
    }

    internal fun hideAudioVolumeIndicatorForStreamer() {
        guestMuteCheckBox.hideAudioVolumeIndicator()
    }

    /**
     * Each call restarts the 1 s timer, so during continuous speech the indicator stays shown and
     * hides 1 s after the last call.
     */
    internal fun showAudioVolumeIndicatorForViewer() {
        isAudioVolumeIndicatorVisible = true

        if (audioVolumeIndicatorView.visibility != View.VISIBLE)
            audioVolumeIndicatorView.visibility = View.VISIBLE

        // The single timer is reused; cancel then start restarts its countdown from the full
        // second.
        if (audioVolumeIndicatorCountDownTimer == null) {
            audioVolumeIndicatorCountDownTimer = object : CountDownTimer(AUDIO_VOLUME_INDICATOR_MIN_VISIBILITY_TIME, AUDIO_VOLUME_INDICATOR_MIN_VISIBILITY_TIME) {
                override fun onTick(millisUntilFinished: Long) = Unit

                override fun onFinish() {
                    if (isAttachedToWindow) {
                        hideAudioVolumeIndicatorForViewer()
                    }
                }
            }
        }

        audioVolumeIndicatorCountDownTimer?.cancel()
        audioVolumeIndicatorCountDownTimer?.start()
    }

    /**
     * Also the timer's onFinish target, which only calls it while attached to the window.
     */
    internal fun hideAudioVolumeIndicatorForViewer() {
        isAudioVolumeIndicatorVisible = false

        audioVolumeIndicatorCountDownTimer?.cancel()

        audioVolumeIndicatorView.let {
            if (it.visibility == View.VISIBLE) it.visibility = View.GONE
        }
    }

    fun setCameraButtonVisibility(isVisible: Boolean) {
        isGuestCameraButtonVisible = isVisible
        applyConstraint(currentConstraintSet)
    }

    fun setExitButtonVisibility(isVisible: Boolean) {
        isGuestExitButtonVisible = isVisible
        applyConstraint(currentConstraintSet)
    }

    /**
     * The flag decides the checkbox during syncVisibility; the map entry is overwritten there by
     * the recomputed value.
     */
    fun setStreamerMuteBtnEnabled(enabled: Boolean) {
        isGuestMuteCheckBoxVisible = enabled
        updateVisibility(R.id.sns_guestMuteCheckBox, enabled.asVisibility())
        applyConstraint(currentConstraintSet)
    }

    /**
     * Disabling hides the icon right away in the record; enabling shows it only when
     * changeMuteState has reported a mute.
     */
    fun setViewerMuteIconEnabled(enabled: Boolean) {
        if (!enabled) {
            updateVisibility(R.id.sns_guestMuteIcon, View.GONE)
        }

        isMuteIconEnabled = enabled
        applyConstraint(currentConstraintSet)
    }

    fun setGiftButtonVisibility(isVisible: Boolean) {
        isGiftButtonVisible = isVisible
        applyConstraint(currentConstraintSet)
    }

    /**
     * Single-guest mode uses the bottom pill, multi-guest mode the icon label; at most one of the
     * two flags is true.
     */
    fun setVipBadgeVisibility(isSingleGuestMode: Boolean, isVisible: Boolean) {
        isSingleGuestVipBadgeVisible = isVisible && isSingleGuestMode
        isMultiGuestVipBadgeVisible = isVisible && isSingleGuestMode.not()

        // With all views GONE the flags are only stored; they show up at the next applyConstraint,
        // such as a toggleViewsVisibility(View.VISIBLE).
        if (allViewsVisibility == View.GONE) return

        applyConstraint(currentConstraintSet)
    }

    /**
     * Sets images only; whether a badge is shown is decided by setVipBadgeVisibility.
     */
    fun setVipBadge(badgeTier: SnsBadgeTier) {
        when (badgeTier) {
            SnsBadgeTier.TIER_1 -> guestVipBadgeBottomLabel.setImageResource(sns.vip.res.R.drawable.sns_vip_guest_pill_tier1)
            SnsBadgeTier.TIER_2 -> guestVipBadgeBottomLabel.setImageResource(sns.vip.res.R.drawable.sns_vip_guest_pill_tier2)
            SnsBadgeTier.TIER_3 -> guestVipBadgeBottomLabel.setImageResource(sns.vip.res.R.drawable.sns_vip_guest_pill_tier3)
            SnsBadgeTier.TIER_4 -> guestVipBadgeBottomLabel.setImageResource(sns.vip.res.R.drawable.sns_vip_guest_pill_tier4)
            SnsBadgeTier.TIER_NONE -> guestVipBadgeBottomLabel.setImageDrawable(null)
        }

        // TIER_NONE clears both images; any other tier takes its icon from SnsBadgeTierUtils.
        when (badgeTier) {
            SnsBadgeTier.TIER_NONE -> guestVipBadgeIconLabel.setImageDrawable(null)
            else -> guestVipBadgeIconLabel.setImageResource(SnsBadgeTierUtils.getTopGifterBadgeIcon(badgeTier))
        }
    }

    /**
     * Each display mode maps to one ConstraintSet; the recorded visibilities carry over through
     * applyConstraint.
     */
    fun updateMode(displayMode: GuestDisplay) {
        when (displayMode) {
            GuestDisplay.SMALL -> applyConstraint(defaultConstraintSet)
            GuestDisplay.MEDIUM -> applyConstraint(mediumConstraintSet)
            GuestDisplay.LARGE -> applyConstraint(largeConstraintSet)
        }
    }

    fun setListener(listener: GuestBroadcastListener?) {
        this@GuestBroadcasterView.listener = listener
    }

    /**
     * Sets only the reference; addGuestVideoView also attaches, wires and lays out the view.
     */
    fun setVideoView(videoView: View?) {
        this@GuestBroadcasterView.videoView = videoView
    }

    fun getVideoView() = videoView

    fun setGuestName(name: String?) {
        nameView.text = name
    }

    /**
     * Attaches sv as the guest video, replacing any previous one, and builds the animation display
     * manager on its parent.
     */
    fun addGuestVideoView(sv: View, streamUid: Int) {
        sv.id = R.id.sns_broadcast_guest_video
        // A different previous view has its renderer released before being dropped; passing the
        // same view again keeps it.
        if (videoView != sv) {
            videoView.releaseRenderView()
            videoView = sv
        }

        // Layout work runs only when sv is not already a child, so repeat calls with the same
        // attached view skip it.
        if (sv.parent != this) {
            sv.detachFromParent()

            sv.setOnClickListener { listener?.onGuestVideoClicked(streamUid) }
            // Index 0 puts the video beneath every overlay child.
            addView(sv, 0)
            ConstraintSets.connectToParent(currentConstraintSet, sv)
            applyConstraint(currentConstraintSet)
        }
        // After addView the parent is this view, so animations play inside it over the video.
        displayManager = ViewGroupAnimationDisplayManager(sv.parent as ViewGroup)
        // Recorded only; it reaches the layout with the next applyConstraint.
        updateVisibility(R.id.sns_guestUserLoading, View.GONE)
    }

    /**
     * Forwards the clipping rect both to the manager and to its current animation view.
     */
    fun updateClearAnimation(rect: Rect) {
        displayManager?.let {
            it.clearClippingRect = rect
            it.animationView?.setClearClippingRect(rect)
        }
    }

    /**
     * Starts the pulsing background only when there is no video and the view is VISIBLE; otherwise
     * it waits for onVisibilityChanged.
     */
    fun showLoading() {
        if (!hasGuestBroadcast && visibility == VISIBLE) {
            backgroundAnimator.start()
        } else {
            showLoadingPostponed = true
        }
    }

    fun showUserLoading() {
        applyConstraint(currentConstraintSet)
    }

    /**
     * Drops the video and every per-guest callback, then requests GONE for every overlay.
     */
    fun removeGuestVideoView() {
        videoView?.setOnClickListener(null)
        videoView.releaseRenderView()
        videoView = null

        displayManager?.clear()
        // The remove callback fires at most once per setRemoveGuestListener call, since it is
        // cleared right after.
        removeGuestListener?.invoke()
        removeGuestListener = null
        showLoadingPostponed = false
        nameView.setText(null)
        guestMuteCheckBox.setOnClickListener(null)

        // These calls only record visibilities; syncVisibility recomputes the flag-driven ids from
        // their flags, so those flags decide what the next applyConstraint shows.
        updateVisibility(R.id.sns_guestExitBtn, View.GONE)
        updateVisibility(R.id.sns_guestCameraBtn, View.GONE)
        updateVisibility(R.id.sns_guestUserLoading, View.GONE)
        updateVisibility(R.id.sns_guestMuteCheckBox, View.GONE)
        updateVisibility(R.id.sns_guestMuteIcon, View.GONE)
        updateVisibility(R.id.sns_guestGiftBtn, View.GONE)
        updateVisibility(R.id.sns_guestVipBadgeBottomLabel, View.GONE)
        updateVisibility(R.id.sns_guestVipBadgeIconLabel, View.GONE)
    }

    /**
     * Visibility for the name and the upper bound for every icon; see getIconVisibility.
     */
    fun toggleViewsVisibility(visibility: Int) {
        allViewsVisibility = visibility
        applyConstraint(currentConstraintSet)
    }

    fun setRemoveGuestListener(removeListener: () -> Unit) {
        removeGuestListener = removeListener
    }

    /**
     * An icon follows allViewsVisibility only when enabled and the parent is VISIBLE; for example
     * with toggleViewsVisibility(View.INVISIBLE) the name becomes INVISIBLE but an enabled exit
     * button becomes GONE.
     */
    private fun getIconVisibility(
        isEnabled: Boolean,
        parentVisibility: Int
    ): Int = if (isEnabled && parentVisibility == View.VISIBLE) {
        allViewsVisibility
    } else {
        View.GONE
    }

    /**
     * Does nothing until addGuestVideoView has created a display manager.
     */
    fun playAnimation(animation: AnimationMedia, callback: AnimationCallback) {
        displayManager?.play(animation, callback)
    }

    /**
     * The face detection's answer for the video shown here: while no face is found ([show] true)
     * the user placeholder covers the video, once one is found it gives way.
     */
    fun showOrHideFace(show: Boolean) {
        updateVisibility(R.id.sns_guestUserLoading, if (show) View.VISIBLE else View.GONE)
        // The placeholder has no flag, so its visibility comes only from the recorded map and is
        // pushed here.
        applyConstraint(currentConstraintSet)
    }

    /**
     * Replays the recorded map first, then overwrites the name and flag-driven icons, so for those
     * ids the flags win over anything recorded.
     */
    private fun syncVisibility(visibility: Int) {
        viewsVisibility.forEach { updateVisibility(it.key, it.value) }
        updateVisibility(R.id.sns_guestName, visibility)
        updateVisibility(R.id.sns_guestExitBtn, getIconVisibility(isGuestExitButtonVisible, visibility))
        updateVisibility(R.id.sns_guestCameraBtn, getIconVisibility(isGuestCameraButtonVisible, visibility))
        updateVisibility(R.id.sns_guestMuteCheckBox, getIconVisibility(isGuestMuteCheckBoxVisible, visibility))
        updateVisibility(R.id.sns_guestMuteIcon, getIconVisibility(isMuteIconEnabled && isMuteIconVisible, visibility))
        updateVisibility(R.id.sns_guestGiftBtn, getIconVisibility(isGiftButtonVisible, visibility))
        updateVisibility(R.id.sns_guestVipBadgeBottomLabel, getIconVisibility(isSingleGuestVipBadgeVisible, visibility))
        updateVisibility(R.id.sns_guestVipBadgeIconLabel, getIconVisibility(isMultiGuestVipBadgeVisible, visibility))
    }

    /**
     * Writes to the current set only; another set receives the value when applyConstraint switches
     * to it and replays the map.
     */
    private fun updateVisibility(@IdRes viewId: Int, visibility: Int) {
        viewsVisibility[viewId] = visibility
        currentConstraintSet.setVisibility(viewId, visibility)
    }

    /**
     * Cancels and drops the timer and releases the display manager before the parent teardown;
     * both are rebuilt by later show or add calls.
     */
    override fun onDetachedFromWindow() {
        audioVolumeIndicatorCountDownTimer?.cancel()
        audioVolumeIndicatorCountDownTimer = null

        displayManager?.release()
        displayManager = null

        super.onDetachedFromWindow()
    }

    /**
     * Receives clicks from the overlays; each callback except the camera one gets the uid bound by
     * its setter.
     */
    interface GuestBroadcastListener {
        fun onGuestMuteClicked(streamUid: Int)
        fun onGuestCameraButtonClicked()
        fun onGuestExitButtonClicked(streamUid: Int)
        fun onGuestGiftClicked(streamUid: Int)
        fun onGuestVideoClicked(streamUid: Int)
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the animations; no-op without a
     * display manager.
     */
    fun toggleAnimationVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            displayManager?.show()
        } else {
            displayManager?.hide()
        }
    }
}
