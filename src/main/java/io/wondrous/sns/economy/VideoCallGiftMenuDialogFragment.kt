/*
 * Gift menu shown during a video call, with recharge turned off through its arguments. Opening
 * recharge does not go straight to the base flow: it first shows a dialog asking the user to
 * confirm leaving the call. That dialog's answer comes back through onActivityResult under its
 * request code, and only RESULT_OK continues into the base recharge flow. Each resume also sends a
 * tracking event.
 */
package io.wondrous.sns.economy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.meetme.util.android.SimpleDialogFragment
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.tracking.TrackingEvent
import kotlin.jvm.JvmStatic
import sns.core.R

class VideoCallGiftMenuDialogFragment : AbsGiftMenuDialogFragment<VideoCallGiftsMenuViewModel>() {

    companion object {
        val TAG: String = VideoCallGiftMenuDialogFragment::class.java.simpleName
        private const val KEY_RECHARGE_ENABLED = "recharge_enabled"
        private const val TAG_CONFIRM_LEAVE_CALL_DIALOG = "TAG_CONFIRM_LEAVE_CALL_DIALOG"

        @JvmStatic
        fun newInstance(
                @TmgUserId recipientUserid: String? = null
        ): VideoCallGiftMenuDialogFragment {
            return VideoCallGiftMenuDialogFragment().apply {
                arguments = Bundle(createArguments(
                        isInGlobalBroadcast = false,
                        isInPrivateBroadcast = false,
                        recipientUserId = recipientUserid
                )).also {
                    // Every instance built here has recharge turned off. onCreate copies the flag
                    // into the view model, and getBoolean returns false when the key is absent.
                    it.putBoolean(KEY_RECHARGE_ENABLED, false)
                }
            }
        }
    }

    override fun getRechargeMenuSource() = RechargeMenuSource.VIDEO_CALL

    override fun getViewModelClass() = VideoCallGiftsMenuViewModel::class.java

    override fun isRechargeProductEnabled(product: Product?): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isRechargeEnabled = requireArguments().getBoolean(KEY_RECHARGE_ENABLED)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so coming back to the menu from the background counts as
        // another opening.
        tracker.track(TrackingEvent.GIFT_MENU_OPENED_FROM_VIDEO_CALL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancel, or any other request code, leaves the call running and the recharge flow closed.
        if (requestCode == R.id.sns_confirm_leave_video_call_for_purchase_flow
                && resultCode == Activity.RESULT_OK) {
            openRechargeFragmentAndLeaveVideoCall()
        }
    }

    override fun openRechargeFragment() {
        // The tag and request code identify the confirmation dialog, so its answer can be matched
        // in onActivityResult.
        SimpleDialogFragment
                .builder()
                .setTitle(R.string.sns_video_call_leave_call_title)
                .setMessage(R.string.sns_video_call_leave_call_message)
                .setPositiveButton(sns.common.ui.R.string.sns_btn_ok)
                .setNegativeButton(sns.common.ui.R.string.sns_cancel)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .showNowIfMissing(
                        childFragmentManager,
                        TAG_CONFIRM_LEAVE_CALL_DIALOG,
                        R.id.sns_confirm_leave_video_call_for_purchase_flow
                )
    }

    /**
     * Runs the base recharge flow directly, with no confirmation.
     */
    fun openRechargeFragmentAndLeaveVideoCall() {
        super.openRechargeFragment()
    }

}
