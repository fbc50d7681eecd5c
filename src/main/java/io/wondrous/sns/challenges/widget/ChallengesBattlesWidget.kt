/*
 * Battle variant of the challenge widget: it inflates its layout into itself and feeds the
 * challenge's goal and reached amount to the base class, with no progress text.
 */
package io.wondrous.sns.challenges.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.challenges.Challenge

class ChallengesBattlesWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseChallengesWidget(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.sns_challenges_widget_battles, this, true)
    }

    override val progressBar: ProgressBar
        get() = challengesWidgetProgress

    override fun setup(challenge: Challenge, autoHideDuration: Int, isViewer: Boolean): Boolean {
        // Goal is set first so the progress setter clamps against it; a missing goal gives 0,
        // which clamps any progress to 0.
        goal = challenge.goal?.amount ?: 0
        progress = challenge.amountReached
        return true
    }

    override fun reset() {
        goal = 0
        progress = 0
        // Cancels both animators, including the pulse that the base class never stops.
        with(progressAnimator) {
            cancel()
        }
        with(progressAlphaAnimator) {
            cancel()
        }
    }

    override fun updateProgressText() {

    }

    private val challengesWidgetProgress by lazy {
        findViewById<ProgressBar>(R.id.challengesWidgetProgress)
    }
}
