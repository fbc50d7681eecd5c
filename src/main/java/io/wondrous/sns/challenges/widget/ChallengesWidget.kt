/*
 * Shows a challenge's title and progress in a panel that switches between an expanded and a
 * collapsed layout, animated with a ChangeBounds transition. setup fills the panel from a
 * Challenge, connects the cancel button to the registered callback and routes touches on the
 * container through a gesture detector. A tap, or a swipe in the matching direction, toggles the
 * state. Each toggle applies the other ConstraintSet, flips isExpanded and refreshes the visible
 * views and progress text, while the transition listener hides the goal text during a collapse and
 * updates the toggle when the animation ends.
 */
package io.wondrous.sns.challenges.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import com.meetme.util.TextHelper
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.isLayoutRTL
import io.wondrous.sns.util.extensions.setVisible
import java.util.concurrent.TimeUnit

class ChallengesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseChallengesWidget(context, attrs, defStyle) {

    private lateinit var challengesWidgetTitle: TextView

    private lateinit var challengesWidgetContainer: ConstraintLayout
    private lateinit var challengesWidgetIcon: ImageView
    private lateinit var challengesWidgetLabel: TextView
    private lateinit var challengesWidgetButton: MaterialButton
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var transition: Transition

    /**
     * Starts true because the inflated layout, which constraintSetExpanded copies, is the expanded
     * form.
     */
    private var isExpanded = true
    private var isViewer = false

    /**
     * Copied from the inflated layout in init, while the collapsed set is loaded from a separate
     * layout resource.
     */
    internal val constraintSetExpanded = ConstraintSet()
    internal val constraintSetCollapsed = ConstraintSet()

    private var callback: ChallengesCallback? = null

    interface ChallengesCallback {
        fun onCancelChallenge()
    }

    fun setCallback(callback: ChallengesCallback) {
        this.callback = callback
    }

    /**
     * isExpanded is flipped only after the new set is applied, so updateLayout and the transition
     * listener both see the state being moved to. The delayed transition animates the bound
     * changes that applyTo makes.
     */
    private fun startCollapseExpandTransition() {
        TransitionManager.beginDelayedTransition(this, transition)
        (if (isExpanded) constraintSetCollapsed else constraintSetExpanded).applyTo(this)
        setConstraintSet(null)
        isExpanded = !isExpanded
        updateLayout()
    }

    /**
     * Exactly one of the cancel button and the icon is shown: the button only when expanded for a
     * non-viewer, the icon otherwise.
     */
    private fun updateCancelButtonVisibility() {
        challengesWidgetButton.setVisible(isExpanded && !isViewer)
        challengesWidgetIcon.visibility = if (isExpanded && !isViewer) GONE else VISIBLE
    }

    private fun updateLayout() {
        updateCancelButtonVisibility()
        updateProgressText()
        challengesWidgetLabel.setVisible(isExpanded)
        challengesWidgetTitle.setVisible(isExpanded)
    }

    override val progressBar: ProgressBar
        get() = challengesWidgetProgress

    override fun reset() {
        challengesWidgetTitle.text = ""
        goal = 0
        progress = 0
        progressAnimator.cancel()
        progressAlphaAnimator.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setup(challenge: Challenge, autoHideDuration: Int, isViewer: Boolean): Boolean {
        this.isViewer = isViewer
        goal = challenge.goal?.amount ?: 0
        progress = challenge.amountReached
        updateCancelButtonVisibility()

        challengesWidgetTitle.text = challenge.title
        challengesWidgetButton.setOnClickListener {
            callback?.onCancelChallenge()
        }

        // The detector's result is returned, and SwipeGestureListener claims every down event, so
        // the container keeps receiving the rest of each gesture.
        challengesWidgetContainer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        if (!isExpanded) {
            startCollapseExpandTransition()
        }
        if (autoHideDuration > 0) {
            postDelayed({
                if (isExpanded) {
                    startCollapseExpandTransition()
                }
            }, TimeUnit.SECONDS.toMillis(autoHideDuration.toLong()))
        }
        // Runs once before the next draw, and in right-to-left layouts it leaves the toggle
        // unchecked.
        OneShotPreDrawListener.add(this) {
            if (isLayoutRTL()) {
                challengesWidgetToggle.isChecked = false
            }
        }

        return true
    }

    override fun updateProgressText() {
        val goalText = TextHelper.formatNumber(goal, 1)
        val progressText = TextHelper.formatNumber(progress, 1)
        // Expanded shows both numbers, for example "3/10", while collapsed shows only the
        // progress, "3".
        challengesWidgetGoal.text = if (isExpanded) "$progressText/$goalText" else "$progressText"
    }

    private val transitionListener: TransitionListenerAdapter =
        object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                // Runs after isExpanded has already flipped, so false here means the widget is
                // collapsing, and the goal text stays hidden while the bounds move.
                if (!isExpanded) {
                    challengesWidgetGoal.visibility = View.INVISIBLE
                }
            }

            override fun onTransitionEnd(transition: Transition) {
                if (!isExpanded) {
                    challengesWidgetGoal.setVisible(true)
                }
                // Checked means expanded in left-to-right layouts and collapsed in right-to-left
                // ones.
                challengesWidgetToggle.isChecked = if (isLayoutRTL()) !isExpanded else isExpanded
            }
        }

    // Cast to View so the extension is used rather than this class's own isLayoutRTL()
    private val layoutRtl by lazy { (this as View).isLayoutRTL() }
    internal val challengesWidgetGoal by lazy { findViewById<TextView>(R.id.challengesWidgetGoal) }
    private val challengesWidgetProgress by lazy { findViewById<ProgressBar>(R.id.challengesWidgetProgress) }
    internal val challengesWidgetToggle by lazy { findViewById<ToggleButton>(R.id.challengesWidgetToggle) }
    /**
     * Returns the direction read once on first use, so a later change of layout direction is not
     * seen.
     */
    internal fun isLayoutRTL() = layoutRtl

    /**
     * Runs after the property initializers declared above it, so transitionListener and both
     * constraint sets already exist when they are used here.
     */
    init {
        inflate(R.layout.sns_challenges_widget)

        challengesWidgetButton = findViewById<MaterialButton>(R.id.challengesWidgetButton)
        challengesWidgetContainer = findViewById<ConstraintLayout>(R.id.challengesWidgetContainer)
        challengesWidgetIcon = findViewById<ImageView>(R.id.challengesWidgetIcon)
        challengesWidgetLabel = findViewById<TextView>(R.id.challengesWidgetLabel)
        challengesWidgetTitle = findViewById<TextView>(R.id.challengesWidgetTitle)

        constraintSetCollapsed.load(context, R.layout.sns_challenges_widget_collapsed)
        constraintSetExpanded.clone(this)

        gestureDetector = GestureDetectorCompat(context, object : SwipeGestureListener() {
            override fun onClick() {
                startCollapseExpandTransition()
            }

            override fun onSwipeRight() {
                // A right swipe expands in left-to-right layouts and collapses in right-to-left
                // ones, and onSwipeLeft mirrors this.
                if ((!isExpanded && !isLayoutRTL()) || (isExpanded && isLayoutRTL()))
                    startCollapseExpandTransition()
            }

            override fun onSwipeLeft() {
                if ((isExpanded && !isLayoutRTL()) || (!isExpanded && isLayoutRTL()))
                    startCollapseExpandTransition()
            }
        })

        transition = ChangeBounds().apply {
            addListener(transitionListener)
        }
    }
}
