package io.wondrous.sns.economy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.tracker.SnsTracker
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import java.util.UUID

/**
 * Shared base for the gift menus: it takes its view model and tracker from the SNS component,
 * hands picked gifts to [giftSelectedListener] and opens the recharge screen for its
 * [getRechargeMenuSource].
 */
abstract class AbsGiftMenuDialogFragment<V : AbsGiftsMenuViewModel> : SnsDialogFragment(),
    RechargeFragment.RechargeFragmentListener {

    companion object {
        private const val ARG_IS_IN_GLOBAL_BROADCAST = "is_in_global_broadcast"
        private const val ARG_IS_IN_PRIVATE_BROADCAST = "is_in_private_broadcast"
        private const val ARG_SHOW_MYSTERY_GIFT = "show_mystery_gift"
        private const val ARG_RECIPIENT_USER_ID = "recipient_user_id"

        /** Request code of the recharge screen; the host tells the open menu when it closes. */
        const val REQUEST_RECHARGE = 1551

        @JvmStatic
        @JvmOverloads
        fun createArguments(
            isInGlobalBroadcast: Boolean,
            isInPrivateBroadcast: Boolean = false,
            showMysteryGift: Boolean = false,
            recipientUserId: String? = null
        ): Bundle = Bundle().apply {
            putBoolean(ARG_IS_IN_GLOBAL_BROADCAST, isInGlobalBroadcast)
            putBoolean(ARG_IS_IN_PRIVATE_BROADCAST, isInPrivateBroadcast)
            putBoolean(ARG_SHOW_MYSTERY_GIFT, showMysteryGift)
            putString(ARG_RECIPIENT_USER_ID, recipientUserId)
        }
    }

    lateinit var viewModel: V
        protected set

    lateinit var tracker: SnsTracker
        protected set

    var giftSelectedListener: GiftSelectedListener? = null

    abstract fun getViewModelClass(): Class<V>

    abstract fun getRechargeMenuSource(): RechargeMenuSource

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = SnsLiveLookup.getSnsLive(requireContext()) as SnsDiComponent
        tracker = component.tracker()
        super.onCreate(savedInstanceState)
        val factory = component.viewModelFactoryProvider.get() as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, factory).get(getViewModelClass())
    }

    private var giftsLoad: Disposable? = null

    /** The menu's gifts, one row each, in a scrolling list. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply {
            addView(LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL })
        }

    /** Shows the gifts the view model loads; a tap on a gift hands it to [giftSelectedListener]. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = (view as ViewGroup).getChildAt(0) as LinearLayout
        val trackingInfo = ProductTrackingInfo(getRechargeMenuSource().name, UUID.randomUUID())
        giftsLoad = viewModel.gifts
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gifts ->
                gifts.forEach { gift ->
                    rows.addView(TextView(view.context).apply {
                        text = gift.name
                        setOnClickListener { giftSelectedListener?.onGiftSelected(gift, trackingInfo) }
                    })
                }
            }, { tracker.trackException(it) })
    }

    override fun onDestroyView() {
        giftsLoad?.dispose()
        super.onDestroyView()
    }

    /**
     * Opens the recharge screen for this menu's source; its result comes back to the host, which
     * calls [onRechargeFragmentDismissed].
     */
    open fun openRechargeFragment() {
        requireActivity().startActivityForResult(
            RechargeAccountActivity.createIntent(requireContext(), getRechargeMenuSource()),
            REQUEST_RECHARGE
        )
    }

    override fun isRechargeProductEnabled(product: Product?): Boolean = viewModel.isRechargeEnabled

    override fun onRechargeFragmentDismissed(specialOfferVisible: Boolean) {
    }

    override fun onSpecialOfferShown() {
    }
}
