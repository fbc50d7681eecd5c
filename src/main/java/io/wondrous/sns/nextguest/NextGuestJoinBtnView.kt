/*
 * Draws a viewer's join button for the next guest game from a NextGuestJoinState, inflating its
 * layout once and keeping references to the labels and icon. updateState is the central path: it
 * sets the icon's enabled and activated flags, chooses which labels and whether the whole view are
 * visible, and fills in the queue position. The lastJoinState field remembers the previous state
 * so the join toast appears only when the viewer enters the queue. setCurrentUserCanJoinGame goes
 * through updateState, while the label text and error toast methods change only their own text.
 */
package io.wondrous.sns.nextguest

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.ViewVisibilityUtils
import io.wondrous.sns.data.exception.nextdate.NextDateJoinQueueLimitException
import io.wondrous.sns.nextguest.NextGuestJoinState.CanJoin
import io.wondrous.sns.nextguest.NextGuestJoinState.Gone
import io.wondrous.sns.nextguest.NextGuestJoinState.InQueue
import io.wondrous.sns.nextguest.NextGuestJoinState.StreamingNow
import io.wondrous.sns.nextguest.NextGuestJoinState.WasParticipant
import io.wondrous.sns.theme.SnsThemes
import io.wondrous.sns.util.extensions.getPositionOrdinal
import sns.core.R

/**
 * Basic internal view to display info about next guest game
 */
class NextGuestJoinBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(theme.wrap(context), attrs, defStyleAttr) {

    /**
     * The theme sits in the companion because the constructor must wrap the context before the
     * superclass runs, when no instance exists yet.
     */
    companion object {
        private val theme = SnsThemes.createFromAttribute(
            R.attr.snsNextGuestJoinViewTheme,
            R.style.Sns_ViewerButton_NextGuestThemeOverlay,
            true
        )
    }

    private val canJoinLabel: TextView
    private val firstInLineStatusTextView: TextView
    private val positionInQueue: TextView
    private val joinIcon: View

    /**
     * Starting as Gone means the first InQueue state always shows the toast.
     */
    private var lastJoinState: NextGuestJoinState = NextGuestJoinState.Gone

    init {
        // Inflation attaches the children to this view and must run before the findViewById
        // lookups below.
        View.inflate(getContext(), R.layout.sns_next_guest_join_btn_view, this)
        canJoinLabel = findViewById(R.id.sns_next_guest_viewer_join_label)
        firstInLineStatusTextView = findViewById(R.id.sns_next_guest_first_in_line_status)
        positionInQueue = findViewById(R.id.sns_next_guest_viewer_position_in_queue)
        joinIcon = findViewById(R.id.sns_next_guest_viewer_join_btn_icon)
    }

    fun updateState(state: NextGuestJoinState) {
        // The icon is disabled only for WasParticipant and activated only while InQueue.
        joinIcon.isEnabled = state !is WasParticipant
        joinIcon.isActivated = state is InQueue
        if (state is CanJoin) {
            // This view is listed too, so it reappears after a StreamingNow or Gone state had
            // hidden it.
            ViewVisibilityUtils.setVisible(true, this, canJoinLabel)
            ViewVisibilityUtils.setVisible(false, positionInQueue, firstInLineStatusTextView)
        } else if (state is InQueue) {
            canJoinLabel.visibility = View.GONE
            ViewVisibilityUtils.setVisible(true, this, positionInQueue, firstInLineStatusTextView)
            val position = state.position
            // Only position 1 shows the first-in-line text, so position 3 shows only its ordinal.
            firstInLineStatusTextView.visibility =
                if (position == 1) VISIBLE else GONE
            positionInQueue.text = getPositionOrdinal(position)

            // Show toast only when the previous join state was not InQueue
            // Otherwise, we'll get multiple toasts
            if (lastJoinState !is InQueue) {
                ToastUtils.show(R.string.sns_next_date_viewer_join_queue_toast, context)
            }
        } else if (state is WasParticipant) {
            // The view stays visible with all three text views hidden, which leaves the disabled
            // icon.
            visibility = View.VISIBLE
            ViewVisibilityUtils.setVisible(false, positionInQueue, firstInLineStatusTextView, canJoinLabel)
        } else if (state is StreamingNow || state is Gone) {
            // Only the parent is hidden, and the children's visibility is restored by whichever
            // state comes next.
            visibility = View.GONE
        }
        // This is recorded after the toast check, so that check always compares against the
        // previous state.
        lastJoinState = state
    }

    /** A viewer who was on stream already may not join the line again. */
    fun setCurrentUserCanJoinGame(canJoin: Boolean) {
        updateState(if (canJoin) CanJoin else WasParticipant)
    }

    fun showJoinError(error: Throwable) {
        ToastUtils.show(
            if (error is NextDateJoinQueueLimitException) {
                R.string.sns_next_date_join_line_is_full_error
            } else {
                R.string.sns_next_guest_general_error
            },
            context
        )
    }

    /**
     * This gives the same text as updateCanJoinActionText with a count of zero.
     */
    fun resetCanJoinActionText() {
        canJoinLabel.setText(R.string.sns_next_guest_viewer_join_me_label)
    }

    fun updateCanJoinActionText(queueCount: Int) {
        // A count of 2 gives the be-next label, while zero or a negative count falls back to the
        // join-me label.
        if (queueCount > 0) {
            canJoinLabel.setText(R.string.sns_next_guest_viewer_be_next_label)
        } else {
            canJoinLabel.setText(R.string.sns_next_guest_viewer_join_me_label)
        }
    }
}
