/*
 * A themed dialog that hosts a ModalContentFragment for the product id and tracking source stored
 * in its arguments. Any OfferContentFragment attached to its child manager gets a callback that
 * dismisses the dialog. When the dialog's view is destroyed, it publishes an empty result under
 * REQUEST_KEY, which PaymentOfferModalTriggerFragment listens for to learn that it closed.
 */
package sns.payments.offers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.meetme.util.androidx.fragment.findOrAdd
import compat.TrackingSourceBundles
import io.wondrous.sns.economy.TrackingSource
import io.wondrous.sns.theme.SnsThemedDialogFragment
import sns.payments.offers.content.OfferContentFragment
import sns.payments.offers.modal.ModalContentFragment

class PaymentOfferModalDialog : SnsThemedDialogFragment() {

    companion object {
        const val REQUEST_KEY = "status"

        private const val ARG_PRODUCT_ID = "args:product_id"
        private const val ARG_TRACKING_SOURCE = "args:tracking:source"

        fun newInstance(
            productId: String,
            trackingSource: TrackingSource?
        ): PaymentOfferModalDialog {
            return PaymentOfferModalDialog().apply {
                arguments = bundleOf(
                    ARG_PRODUCT_ID to productId,
                    ARG_TRACKING_SOURCE to trackingSource
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is registered before super.onCreate so it also catches child fragments
        // restored from saved state during that call.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is OfferContentFragment<*>) {
                fragment.setCallback { dismissAllowingStateLoss() }
            }
        }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Sns_PaymentOffers_Dialog_Theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sns_payment_offer_fragment_container, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is sent on every view teardown: after dismissal by the callback, after dismissal by
        // the user, or on recreation. The bundle carries no data; only the key matters.
        setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findOrAdd(R.id.sns_fragment_container) {
            // The !! throws if the dialog was built without newInstance, because the product id is
            // then missing.
            val productId = requireArguments().getString(ARG_PRODUCT_ID)!!

            ModalContentFragment.newInstance(
                productId = productId,
                trackingSource = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    TrackingSourceBundles.getTrackingSource(requireArguments())
                } else {
                    requireArguments().getSerializable(ARG_TRACKING_SOURCE) as TrackingSource?
                }) as? TrackingSource
            )
        }
    }
}
