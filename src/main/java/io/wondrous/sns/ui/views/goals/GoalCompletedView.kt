package io.wondrous.sns.ui.views.goals

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Completable

/**
 * Announces a completed goal by its title: the text fades in, stays, fades out and the view then
 * leaves its parent.
 */
class GoalCompletedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        alpha = 0f
    }

    /**
     * Completes once the view has faded out and left its parent.
     */
    fun showGoalCompleted(goalTitle: String): Completable = Completable.create { emitter ->
        text = goalTitle
        animate().alpha(1f).setDuration(FADE_DURATION_MS).withEndAction {
            animate().alpha(0f).setStartDelay(SHOW_DURATION_MS).setDuration(FADE_DURATION_MS).withEndAction {
                (parent as? ViewGroup)?.removeView(this)
                emitter.onComplete()
            }
        }
    }

    companion object {
        private const val FADE_DURATION_MS = 300L
        private const val SHOW_DURATION_MS = 2000L
    }
}
