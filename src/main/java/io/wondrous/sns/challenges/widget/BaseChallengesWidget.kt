/*
 * Shows a challenge's progress toward goal on a subclass-supplied ProgressBar. Assigning progress
 * clamps it to goal and runs updateProgress, which animates the bar to the percent reached. On API
 * 23 and later it also plays the bar's drawable transition, and from 90 percent up a pulse.
 * Subclasses must set goal before progress.
 */
package io.wondrous.sns.challenges.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.data.model.challenges.Challenge

abstract class BaseChallengesWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val PROGRESS_ALPHA_MAX = 255
        const val PROGRESS_ALPHA_MIN = 203
        const val PROGRESS_ANIMATION_PERCENTAGE = 90

    }

    var goal: Int = 0

    abstract fun setup(challenge: Challenge, autoHideDuration: Int = 0, isViewer: Boolean = false): Boolean

    abstract fun reset()

    /**
     * Values above goal are stored as goal, so goal must already hold its final value; e.g. goal
     * 100 and value 130 stores 100.
     */
    var progress: Int = 0
    set(value) {
        field = if (value > goal) goal else value
        updateProgress()
    }

    abstract val progressBar: ProgressBar

    abstract fun updateProgressText()

    /**
     * Animates the bar's progress property from its current value to the target given by
     * setIntValues; when it ends, the drawable transition started in updateProgress is reversed.
     */
    val progressAnimator by lazy {
        ObjectAnimator.ofInt(progressBar, "progress", 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            startDelay = 100
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    progressDrawable?.reverseTransition(200)
                }
            })
        }
    }

    /**
     * Pulses alpha between 255 and 203 forever; it is only started when progressDrawable is
     * non-null and is never stopped in this class.
     */
    val progressAlphaAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(progressDrawable, PropertyValuesHolder.ofInt("alpha", PROGRESS_ALPHA_MAX, PROGRESS_ALPHA_MIN)).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    private fun updateProgress() {
        updateProgressText()
        if (progress == 0) {
            progressBar.progress = progress
        }
        else {
            // E.g. progress 185 of goal 200 gives 92.5, so the bar animates to 92 and, being at
            // least 90, the pulse starts.
            val percent = (progress.toDouble()) / (goal.toDouble()) * 100
            val fullProgress = percent >= PROGRESS_ANIMATION_PERCENTAGE
            progressAnimator.setIntValues(percent.toInt())
            progressAnimator.start()
            progressDrawable?.apply {
                if (fullProgress && !progressAlphaAnimator.isRunning) {
                    progressAlphaAnimator.start()
                }
                startTransition(200)
            }
        }
    }

    // The transition drawable inside the progress layer, only looked up on API 23+
    private val progressDrawable: TransitionDrawable? by lazy {
        // Expects a LayerDrawable whose layer 1 is a ClipDrawable wrapping a TransitionDrawable;
        // any other layer content gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (progressBar.progressDrawable as LayerDrawable).getDrawable(1)?.let {
                (it as? ClipDrawable)?.drawable as? TransitionDrawable
            }
        }  else {
            null
        }
    }
}
