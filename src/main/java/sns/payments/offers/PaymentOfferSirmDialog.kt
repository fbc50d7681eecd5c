/*
 * A bottom-sheet dialog that hosts a SirmContentFragment for one product id and tracking source.
 * When an attached OfferContentFragment fires its callback, the sheet first notifies every
 * PaymentOffersListener extension in the plugin registry, then its own Callback, and then
 * dismisses itself. showSingle keeps one sheet per tag and replaces it only when the product id
 * changes. After the view is built, clipping is turned off on two parent layers so content can
 * draw past the sheet's bounds.
 */
package sns.payments.offers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meetme.util.androidx.fragment.findOrAddNow
import compat.TrackingSourceBundles
import io.wondrous.sns.economy.TrackingSource
import sns.payments.offers.content.OfferContentFragment
import sns.payments.offers.sirm.SirmContentFragment
import sns.plugins.requirePluginRegistry
import sns.plugins.withExtensions

class PaymentOfferSirmDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_PRODUCT_ID = "args:product_id"
        private const val ARG_TRACKING_SOURCE = "args:tracking:source"

        fun newInstance(
            productId: String,
            trackingSource: TrackingSource?
        ): PaymentOfferSirmDialog {
            return PaymentOfferSirmDialog().apply {
                arguments = bundleOf(
                    ARG_PRODUCT_ID to productId,
                    ARG_TRACKING_SOURCE to trackingSource
                )
            }
        }

        fun showSingle(
            fm: FragmentManager,
            productId: String,
            tag: String,
            trackingSource: TrackingSource?,
        ) {
            // The cast throws if a fragment of another type already holds this tag.
            val fragment = fm.findFragmentByTag(tag) as PaymentOfferSirmDialog?
            if (fragment == null) {
                newInstance(
                    productId = productId,
                    trackingSource = trackingSource
                ).show(fm, tag)
            } else {
                // Example: a sheet for product A is showing and showSingle is called with B, so A
                // is dismissed and a B sheet is shown under the same tag. Calling it again with A
                // while A shows does nothing. A null arguments bundle counts as a different id.
                if (fragment.arguments?.getString(ARG_PRODUCT_ID) != productId) {
                    fragment.dismissAllowingStateLoss()
                    newInstance(
                        productId = productId,
                        trackingSource = trackingSource
                    ).show(fm, tag)
                }
            }
        }
    }

    private fun allowIconOutside(view: View) {
        // If the first parent is not a ViewGroup, nothing changes. If only the second parent is
        // not a ViewGroup, only the first parent is changed.
        val firstParent = (view.parent as? ViewGroup) ?: return
        firstParent.clipChildren = false
        firstParent.clipToPadding = false

        val secondParent = (firstParent.parent as? ViewGroup) ?: return
        secondParent.clipChildren = false
        secondParent.clipToPadding = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is registered before super.onCreate so content fragments restored from
        // saved state also get the callback.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is OfferContentFragment<*>) {
                fragment.setCallback { notifyPurchaseSuccess() }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sns_payment_offer_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findOrAddNow(R.id.sns_fragment_container) {
            // The !! throws when the sheet was created without newInstance.
            val productId = requireArguments().getString(ARG_PRODUCT_ID)!!

            SirmContentFragment.newInstance(
                productId = productId,
                trackingSource = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    TrackingSourceBundles.getTrackingSource(requireArguments())
                } else {
                    requireArguments().getSerializable(ARG_TRACKING_SOURCE) as TrackingSource?
                }) as? TrackingSource
            )
        }

        allowIconOutside(view)
    }

    interface Callback {
        fun onPurchaseSuccess()
    }

    private fun notifyPurchaseSuccess() {
        // requireContext throws if the sheet is no longer attached when the content callback
        // fires.
        val context = requireContext()
        val registry = context.requirePluginRegistry()
        registry.withExtensions(PaymentOffersListener.Descriptor) {
            forEach {
                it.onPaymentSuccess()
            }
        }
        // Plugin listeners run before the caller's Callback, and both run before dismissal.
        callback?.onPurchaseSuccess()
        dismissAllowingStateLoss()
    }

    /**
     * This is a plain field, not saved in arguments or state, so it is null again after the system
     * recreates the sheet.
     */
    var callback: Callback? = null
}
