/*
 * Base bottom-sheet dialog for a user's mini profile that connects a MiniProfileViewModel to gift
 * sending, report dialogs and a remove-from-stream confirmation. onCreate builds the view model,
 * which must exist before onViewCreated subscribes to its LiveData streams. Those streams set the
 * remove-from-stream flags, open the report fragment and show the gift menu. A gift picked in that
 * menu comes back through onGiftSelected and is sent through the gifts repository on an IO thread.
 * Success or failure is then shown on the main thread as a toast or a maintenance dialog, and both
 * Rx subscriptions go into the inherited disposables.
 */
package io.wondrous.sns.miniprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.SimpleDialogFragmentBuilder
import com.meetme.util.android.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.reportStream.ReportStreamReasonsFragment
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.economy.ChatGiftMenuDialogFragment
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.photo.SnsPhotoNavigator
import io.wondrous.sns.photo.SnsPhotoNavigatorExtension
import io.wondrous.sns.ui.adapters.NotScrollableViewPager
import io.wondrous.sns.ui.adapters.PhotosAdapter
import java.util.UUID
import javax.inject.Inject
import sns.core.R
import io.wondrous.sns.chat.input.dialogs.GiftMaintanenceDialog

/**
 * The self-referencing type parameter T is passed on to the Dagger bottom-sheet base, so each
 * subclass names itself as T.
 */
abstract class BaseMiniProfileDialogFragment<T : BaseMiniProfileDialogFragment<T>> : SnsBottomSheetDialogDaggerFragment<T>(), GiftSelectedListener {

    @Inject
    lateinit var mGiftsRepository: GiftsRepository
    @Inject
    lateinit var mConfigRepository: ConfigRepository
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mAppSpecifics: SnsAppSpecifics
    @Inject
    lateinit var mEconomyManager: EconomyManager

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MiniProfileViewModel
    lateinit var mPhotoViewPager: NotScrollableViewPager
    lateinit var mPhotosAdapter: PhotosAdapter
    @JvmField
    protected var mGiftBtn: ImageView? = null

    /**
     * Both remove-from-stream flags stay false until the view model's LiveData first emits in
     * onViewCreated.
     */
    @JvmField
    protected var mBouncerRemoveFromStreamEnabled = false
    @JvmField
    protected var mStreamerRemoveFromStreamEnabled = false
    /**
     * Decides which role string, "bouncer" or "streamer", onActivityResult sends when removing a
     * user from the stream.
     */
    @JvmField
    protected var isCurrentUserBouncer = false

    /**
     * Built on first access, so requireContext runs only then and throws if the fragment is not
     * attached at that moment.
     */
    val photoNavigator: SnsPhotoNavigator by lazy { SnsPhotoNavigatorExtension.from(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes.
        mViewModel = ViewModelProvider(this, mViewModelFactory)[MiniProfileViewModel::class.java]
    }

    override fun onGiftSelected(product: VideoGiftProduct, trackingInfo: ProductTrackingInfo) {
        sendGift(product, trackingInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again
        // each time the view is recreated.
        mViewModel.getAppUserError().observe(viewLifecycleOwner) { throwable -> onAppUserError(throwable) }

        mViewModel.isStreamerRemoveUserFromStreamEnabled().observe(viewLifecycleOwner, Observer { enabled -> mStreamerRemoveFromStreamEnabled = enabled })
        mViewModel.isBouncerRemoveUserFromStreamEnabled().observe(viewLifecycleOwner, Observer { enabled -> mBouncerRemoveFromStreamEnabled = enabled })

        // Observe "Report Action"
        observe(mViewModel.showReportReasons(), viewLifecycleOwner, { data: ReportBroadcastData -> this.showReportReasonsFragment(data) })
        // Each emission carries the target user id, and showIfNeededGiftMenu ignores it when a
        // gift menu is already showing.
        observe(mViewModel.getOpenGiftMenuObservable(), viewLifecycleOwner, { userId: String -> this.showIfNeededGiftMenu(userId) })
    }

    @CallSuper
    open fun onAppUserError(error: Throwable) {
        // Errors are only logged when the app is debugging; because of CallSuper, overriding
        // subclasses must still call this.
        if (mAppSpecifics.isDebugging) {
            Log.e(TAG, "appSpecifics.getAppUser failed: ", error)
        }
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is the one passed with the confirmation dialog in removeFromStream, so
        // this fires only when the user taps its positive button.
        if (requestCode == R.id.sns_request_confirm_remove_user_from_stream && resultCode == Activity.RESULT_OK) {
            mViewModel.removeUserFromStream(if (isCurrentUserBouncer) "bouncer" else "streamer")
        }
    }

    fun getUserDetails(profile: SnsMiniProfile?): SnsUserDetails? = profile?.userDetails

    fun openGiftMenu() {
        // While the economy is in maintenance, the view model is never asked to open the menu, so
        // no gift menu emission follows.
        if (mEconomyManager.isInMaintenance()) {
            GiftMaintanenceDialog.showMaintenanceDialog(childFragmentManager)
        } else {
            mViewModel.openGiftMenu()
        }
    }

    /**
     * The result is not returned here; tapping the positive button comes back through
     * onActivityResult under sns_request_confirm_remove_user_from_stream.
     */
    fun removeFromStream(firstName: String?) {
        SimpleDialogFragmentBuilder()
            .setTitle(R.string.sns_mini_profile_delete_confirmation_dialog_title)
            .setMessage(getString(R.string.sns_mini_profile_remove_from_stream_dialog_message, Profiles.formatFirstName(firstName)))
            .setNegativeButton(sns.common.ui.R.string.sns_cancel)
            .setPositiveButton(R.string.sns_mini_profile_remove_from_stream_dialog_positive)
            .show(childFragmentManager, TAG_REMOVE_FROM_STREAM_DIALOG, R.id.sns_request_confirm_remove_user_from_stream)
    }

    fun onUserStateChanged(isSuccess: Boolean, @StringRes messageResId: Int) {
        if (isSuccess) {
            // If the mini profile or its user details are null, neither the toast nor the dismiss
            // happens, even on success.
            getUserDetails(mViewModel.getMiniProfile().value)?.let {
                ToastUtils.showToastText(requireContext(), getString(messageResId, Profiles.formatFirstName(it.firstName)))
                dismiss()
            }
        } else {
            ToastUtils.showToastWithLength(requireContext(), sns.common.ui.R.string.sns_try_again, Toast.LENGTH_SHORT)
        }
    }

    fun onGeneralError(throwable: Throwable) {
        // Only TemporarilyUnavailableException gets the maintenance message; every other error
        // gets the generic try-again toast.
        if (throwable is TemporarilyUnavailableException) {
            ToastUtils.showToastWithLength(requireContext(), R.string.sns_bouncer_maintenance, Toast.LENGTH_SHORT)
        } else {
            ToastUtils.showToastWithLength(requireContext(), sns.common.ui.R.string.sns_try_again, Toast.LENGTH_SHORT)
        }
    }

    fun toggleGiftButtonVisibility(giftBtn: View, isVisible: Boolean) {
        if (isVisible) {
            // Each call with true adds another subscription, and the button shows only while the
            // latest config has gifts enabled. For example, a config with gifts disabled sets it
            // to GONE.
            disposables.plusAssign(mConfigRepository.liveConfig
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { config: LiveConfig -> giftBtn.visibility = if (config.isGiftsEnabled) View.VISIBLE else View.GONE })
            )
        } else {
            giftBtn.visibility = View.GONE
        }
    }

    private fun sendGift(product: VideoGiftProduct, webRequestTrackingInfo: ProductTrackingInfo) {
        // With no loaded profile or user details, nothing is sent and the user gets no feedback.
        getUserDetails(mViewModel.getMiniProfile().value)?.let { userDetails ->
            val orderId = UUID.randomUUID()

            // A second UUID, separate from orderId, is passed as a string next to the fixed
            // "miniprofile" source.
            val randomId = UUID.randomUUID()
            val sendChatGiftSingle = mGiftsRepository.sendChatGift(
                orderId,
                product.id,
                userDetails.tmgUserId,
                randomId.toString(),
                "miniprofile",
                product.purchaseValue,
                webRequestTrackingInfo
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // The subscription is kept in disposables so it is cleared with the fragment's other
            // subscriptions.
            disposables.plusAssign(
                sendChatGiftSingle.subscribe(
                    Consumer { onGiftSent(product, Profiles.formatFirstName(userDetails.firstName)) },
                    Consumer { throwable -> onErrorSendingGift(throwable, Profiles.formatFirstName(userDetails.firstName)) }
                )
            )
        }
    }

    /**
     * These three error types produce specific messages; any other error shows a generic one.
     */
    private fun onErrorSendingGift(throwable: Throwable, recipientName: String) {
        // Checks run in this order, and an AccountLockedException is split into recipient-locked
        // and sender-locked messages by giftRecipientLocked.
        if (throwable is TemporarilyUnavailableException) {
            GiftMaintanenceDialog.showMaintenanceDialog(childFragmentManager)
        } else if (throwable is AccountLockedException) {
            if (throwable.giftRecipientLocked) {
                showGiftRecipientAccountLocked(recipientName)
            } else {
                showGifterAccountLocked()
            }
        } else if (throwable is LimitExceededException) {
            showGiftRateLimitExceeded()
        } else {
            ToastUtils.showToast(sns.common.ui.R.string.sns_try_again, context)
        }
    }

    private fun showGiftRecipientAccountLocked(recipientName: String) {
        // The formatted recipient first name is inserted into the locked-account message.
        val message = resources.getString(R.string.sns_gift_error_recipient_account_locked, recipientName)
        ToastUtils.showToastText(context, message)
    }

    private fun showGifterAccountLocked() {
        ToastUtils.showToast(R.string.sns_gift_error_sender_account_locked, context)
    }

    private fun showGiftRateLimitExceeded() {
        ToastUtils.showToast(R.string.sns_gift_error_too_many_requests, context)
    }

    private fun onGiftSent(product: VideoGiftProduct, name: String?) {
        Toast.makeText(context,
            getString(R.string.sns_chat_gift_sent_from_miniprofile, product.name, name),
            Toast.LENGTH_LONG
        ).show()
        // Uses the same tag as showIfNeededGiftMenu, so the open gift menu closes after a
        // successful send.
        FragmentUtils.dismissDialogByTag(childFragmentManager, "ChatGiftMenuDialogFragment")
    }

    private fun showIfNeededGiftMenu(userId: String) {
        // Looking up the tag first keeps repeated open-menu emissions from stacking a second gift
        // menu.
        if (childFragmentManager.findFragmentByTag("ChatGiftMenuDialogFragment") == null) {
            val dialog = ChatGiftMenuDialogFragment.newInstance(false, RechargeMenuSource.PROFILE, userId)
            // Routes the menu's selection back to onGiftSelected, which calls sendGift.
            dialog.giftSelectedListener = this
            dialog.setTargetFragment(null, R.id.sns_request_broadcaster_gift)
            dialog.show(childFragmentManager, "ChatGiftMenuDialogFragment")
        }
    }

    private fun showReportReasonsFragment(data: ReportBroadcastData) {
        // Shown on the parent fragment manager, so the report dialog is not a child of this
        // mini-profile dialog.
        ReportStreamReasonsFragment.showDialog(parentFragmentManager, data.broadcastId, data.userParseId, data.broadcastSource)
    }

    companion object {
        const val TAG = "BaseMiniProfileDialog"
        /**
         * Fragment tag for the remove-from-stream confirmation dialog built in removeFromStream.
         */
        const val TAG_REMOVE_FROM_STREAM_DIALOG = "miniprofile-removeFromStream"
    }
}
