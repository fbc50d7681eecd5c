/*
 * Hosts a button for creating a challenge and a ChallengesWidget, and swaps between them with
 * sequential fade animations. It forwards setup, reset and progress to the widget. It can post a
 * delayed, one-time tooltip on the button, guarded by a flag kept in shared preferences. The
 * pending tooltip runnable is state shared between displayTooltip and cancelDelayedTooltip. It
 * also opens a confirmation dialog for ending a challenge.
 */
package io.wondrous.sns.ui.views.challenges

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.meetme.util.android.Animations
import io.wondrous.sns.challenges.widget.ChallengesWidget
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.preference.BooleanPreference
import com.meetme.util.android.ui.TooltipHelper
import it.sephiroth.android.library.tooltip.Tooltip

class ChallengeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Delay in milliseconds before the tooltip appears.
         */
        const val TOOLTIP_DELAY = 5000L
        /**
         * Passed with the close policy, so the tooltip stays up to 6000 ms unless it is closed
         * sooner.
         */
        const val TOOLTIP_DURATION = 6000L
        const val PREF_KEY_CHALLENGES_TOOLTIP_DISPLAYED = "key_challenges_tooltip_displayed"
        /**
         * Each fade lasts 500 ms, and because swaps play two fades in sequence, a full swap takes
         * 1000 ms.
         */
        const val ANIMATION_DURATION = 500L
        const val END_CHALLENGE_DIALOG = "end_challenge_dialog"
    }

    /**
     * The tooltip action that is still posted, kept so it can be removed. It is null when nothing
     * is pending.
     */
    private var runnable: Runnable? = null
    /**
     * Stored in the "PreferenceHelper" file, so the flag survives restarts and is shared by every
     * ChallengeView in the app.
     */
    private val challengesTooltipDisplayedPreference = BooleanPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE), PREF_KEY_CHALLENGES_TOOLTIP_DISPLAYED)
    private val challengeButton: ImageButton
    private val challengeWidget: ChallengesWidget

    init {
        inflate(context, R.layout.sns_challenge_view, this)
        challengeButton = findViewById(R.id.sns_challenges_create)
        challengeWidget = findViewById(R.id.sns_challenges_widget)
    }

    fun setupWidget(challenge: Challenge, autoHideDuration: Int, isViewer: Boolean, callback: ChallengesWidget.ChallengesCallback): Boolean {
        // The callback is attached before setup runs. Setup's result is returned unchanged.
        challengeWidget.setCallback(callback)
        return challengeWidget.setup(challenge, autoHideDuration, isViewer)
    }

    fun resetWidget() {
        challengeWidget.reset()
    }

    fun setProgress(progress: Int) {
        challengeWidget.progress = progress
    }

    fun isWidgetVisible() : Boolean {
        // Checks only the widget's own visibility flag, not whether this view or its parents are
        // shown.
        return challengeWidget.visibility == View.VISIBLE
    }

    fun showWidget() {
        // The button fades out completely before the widget starts fading in.
        val hideChallengeButtonAnimator = Animations.createFadeAnimator(View.GONE, challengeButton, ANIMATION_DURATION)
        val showWidgetAnimator = Animations.createFadeAnimator(View.VISIBLE, challengeWidget, ANIMATION_DURATION)
        AnimatorSet().apply {
            playSequentially(hideChallengeButtonAnimator, showWidgetAnimator)
            start()
        }
    }

    fun hideWidget() {
        val hideWidgetAnimator = Animations.createFadeAnimator(View.GONE, challengeWidget, ANIMATION_DURATION)
        val showChallengeButtonAnimator = Animations.createFadeAnimator(View.VISIBLE, challengeButton, ANIMATION_DURATION)
        AnimatorSet().apply {
            playSequentially(hideWidgetAnimator, showChallengeButtonAnimator)
            start()
        }
    }

    fun setupChallengeButton(onClickListener: OnClickListener) {
        challengeButton.run {
            // Makes the button visible whatever state the widget is in.
            visibility = View.VISIBLE
            setOnClickListener(onClickListener)
        }
    }

    fun cancelDelayedTooltip() {
        // Has no effect when nothing is pending.
        removeCallbacks(runnable)
        runnable = null
    }

    fun displayTooltip(isChallengesToolTipEnabled: Boolean, tooltipHelper: TooltipHelper, id: Int) {
        if (!isChallengesToolTipEnabled) return

        // The flag is set only after the tooltip is actually shown. A call cancelled before it
        // runs can therefore be scheduled again later.
        if (!challengesTooltipDisplayedPreference.get()) {
            // Each call replaces the stored runnable. A runnable that is still pending from an
            // earlier call is removed first, so only one stays posted.
            removeCallbacks(runnable)
            runnable = Runnable {
                val context = context
                val builder = tooltipHelper.createTooltipBuilder(id)
                builder.withStyleId(R.style.Sns_TooltipLayout_Challenges)
                // Anchored to the create button rather than to this view.
                builder.anchor(findViewById<View>(R.id.sns_challenges_create), Tooltip.Gravity.RIGHT)
                builder.withOverlay(true)
                builder.text(resources, R.string.sns_challenges_button_tooltip)
                val policy: Tooltip.ClosePolicy = Tooltip.ClosePolicy().apply {
                    insidePolicy(true, false)
                    outsidePolicy(true, false)
                }
                // With the 5000 ms delay, the tooltip appears 5 s after the call and closes
                // automatically at most 6 s later.
                builder.closePolicy(policy, TOOLTIP_DURATION)
                builder.build()
                Tooltip.make(context, builder).show()
                // Set after showing, so any later call posts nothing.
                challengesTooltipDisplayedPreference.set(true)
            }
            postDelayed(runnable, TOOLTIP_DELAY)
        }
    }

    fun showCancelDialog(activity: androidx.appcompat.app.AppCompatActivity) {
        val fragment = activity.modalDialog {
            setTitle(activity.getString(R.string.sns_challenges_end_dialog_title))
            setMessage(activity.getString(R.string.sns_challenges_end_dialog_message))
            setPositiveBtn(activity.getString(R.string.sns_challenges_end_dialog_pos_button))
            setNegativeBtn(activity.getString(R.string.sns_challenges_end_dialog_neg_button))
            setThemeStyle(R.style.Sns_ModalDialogTheme_Challenges)
        }
        // The tag and request id identify this dialog to whatever handles its result.
        fragment.show(activity.supportFragmentManager, END_CHALLENGE_DIALOG, R.id.sns_request_end_challenge_dialog)
    }
}
