/*
 * Shows the post-battle rematch prompt, with accept and decline buttons and an auto-rematch
 * checkbox, and forwards each choice to a RematchListener. The owner drives the prompt by passing
 * each BattleRematchStatus to updateMessageForStatus, which resets the buttons, pulses accept, or
 * hides the view. sentRequest records that this side has accepted. It is set by the accept button
 * or onAutoRematchSent, and only a RESET status clears it. Every visibility change is reported
 * back to the listener.
 */
package io.wondrous.sns.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.util.extensions.inflate
import java.util.concurrent.TimeUnit
import sns.battles.res.R

public class SnsBattlesRematchView : ConstraintLayout {

    /**
     * Callbacks set by the owner. flipAutoRematchSetting toggles the stored preference and returns
     * its new value.
     */
    public interface RematchListener {
        public fun onAcceptRematchSelected()
        public fun onDeclineRematchSelected()
        public fun flipAutoRematchSetting(): Boolean
        public fun rematchUiVisibility(isVisible: Boolean)
    }

    private val messageTextView: TextView
    private val acceptImageButton: ImageButton
    private val rejectImageButton: ImageButton
    private val autoRematchCheckbox: CheckBox

    public var listener: RematchListener? = null

    public var sentRequest: Boolean = false
        private set

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(R.layout.sns_battles_rematch, attachToRoot = true)
        setBackgroundResource(R.drawable.sns_battles_rematch_bg)
        val padding = resources.getDimensionPixelSize(sns.common.ui.R.dimen.sns_half_grid_padding)
        // Bottom padding stays zero; only the top and sides get the half grid padding.
        setPadding(padding, padding, padding, 0)

        messageTextView = findViewById(R.id.sns_rematch_message)
        acceptImageButton = findViewById(R.id.sns_rematch_accept)
        acceptImageButton.setOnClickListener {
            onAcceptClicked()
            // Local state changes before the listener is told, so sentRequest is already true
            // inside onAcceptRematchSelected.
            listener?.onAcceptRematchSelected()
        }
        rejectImageButton = findViewById(R.id.sns_rematch_reject)
        rejectImageButton.setOnClickListener {
            listener?.onDeclineRematchSelected()
        }
        autoRematchCheckbox = findViewById(R.id.sns_auto_rematch_checkbox)
        // With no listener, the click only changes the checkbox. This path neither disables accept
        // nor sets sentRequest; onAutoRematchSent applies that state.
        autoRematchCheckbox.setOnClickListener {
            // Accept right away when auto rematch has just been switched on
            val rematchEnabled = listener?.flipAutoRematchSetting() ?: false
            if (rematchEnabled) {
                listener?.onAcceptRematchSelected()
            }
        }
    }

    /**
     * Disabling accept stops a second request while one is pending.
     */
    private fun onAcceptClicked() {
        acceptImageButton.isEnabled = false
        sentRequest = true
    }

    /**
     * Reports every visibility change, including the hides triggered by the ACCEPTED and DECLINED
     * statuses.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        listener?.rematchUiVisibility(visibility == View.VISIBLE)
    }

    public fun onAutoRematchSent() {
        onAcceptClicked()
    }

    public fun updateAutoRematchToggle(selected: Boolean) {
        autoRematchCheckbox.isChecked = selected
    }

    public fun updateAutoRematchVisibility(displayCheckbox: Boolean) {
        autoRematchCheckbox.visibility = if (displayCheckbox) View.VISIBLE else View.GONE
    }

    public fun updateMessageForStatus(status: BattleRematchStatus) {
        when (status) {
            BattleRematchStatus.RESET -> {
                acceptImageButton.isEnabled = true
                rejectImageButton.isEnabled = true
                messageTextView.setText(R.string.sns_battles_rematch)
                sentRequest = false
            }
            BattleRematchStatus.REQUESTED -> {
                messageTextView.setText(R.string.sns_battles_rematch_waiting)
                // Pulses the accept button to 1.5 times its size and back on both axes, over 510
                // ms.
                val animatorSet = AnimatorSet()
                val oScaleYAnimator = ObjectAnimator
                    .ofFloat(acceptImageButton, "scaleY", 1.0f, 1.5f, 1.0f)
                    .setDuration(510)

                val oScaleXAnimator = ObjectAnimator
                    .ofFloat(acceptImageButton, "scaleX", 1.0f, 1.5f, 1.0f)
                    .setDuration(510)
                animatorSet.playTogether(oScaleXAnimator, oScaleYAnimator)
                animatorSet.start()
            }
            BattleRematchStatus.ACCEPTED -> {
                messageTextView.setText(R.string.sns_battles_rematch_accepted)
                // The accepted message stays for 2000 ms, then the view hides.
                postDelayed({ visibility = View.GONE }, TimeUnit.SECONDS.toMillis(2L))
            }
            BattleRematchStatus.DECLINED -> {
                // Hides before the toast, so the listener hears of the hide first.
                visibility = View.GONE
                ToastUtils.show(R.string.sns_battles_rematch_rejected, context)
            }
            else -> {
            }
        }
    }
}
