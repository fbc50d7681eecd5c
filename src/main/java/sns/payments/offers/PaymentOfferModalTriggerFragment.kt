/*
 * A fragment with no view that observes ModalTriggerUseCase and shows a PaymentOfferModalDialog
 * for each emitted product id. It only does so when no dialog with MODAL_FRAGMENT_TAG is already
 * in its child manager. useCase is injected in onAttach from the payment offer component, so that
 * component must be available before attach. useCase.dialogShown() is called both when the dialog
 * opens and when its REQUEST_KEY result arrives. install adds the fragment only when no fragment
 * with its tag is present, and remove takes it out.
 */
package sns.payments.offers

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meetme.util.androidx.lifecycle.observe
import compat.TrackingSourceBundles
import io.wondrous.sns.economy.TrackingSource
import javax.inject.Inject
import sns.payments.offers.modal.ModalTriggerUseCase

class PaymentOfferModalTriggerFragment : Fragment() {

    @Inject
    internal lateinit var useCase: ModalTriggerUseCase

    companion object {
        private const val FRAGMENT_TAG = "payment-offer-modal-trigger-fragment"
        private const val MODAL_FRAGMENT_TAG = "payment-offer-modal-dialog"

        private const val ARG_TRACKING_SOURCE = "args:tracking:source"

        fun install(
            fm: FragmentManager,
            trackingSource: TrackingSource? = null,
        ) {
            // A null tracking source is stored as a null bundle entry, which onCreate reads back
            // as null.
            if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
                fm.beginTransaction()
                    .add(
                        newInstance(trackingSource),
                        FRAGMENT_TAG
                    )
                    .commit()
            }
        }

        fun remove(fm: FragmentManager) {
            fm.findFragmentByTag(FRAGMENT_TAG)?.let {
                fm.beginTransaction()
                    .remove(it)
                    .commitNow()
            }
        }

        fun newInstance(
            trackingSource: TrackingSource? = null,
        ): PaymentOfferModalTriggerFragment {
            return PaymentOfferModalTriggerFragment().apply {
                arguments = bundleOf(
                    ARG_TRACKING_SOURCE to trackingSource
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // useCase is lateinit, so it must be injected here, before super.onAttach and before
        // onCreate reads it.
        requireComponent(context)
            .offerModalFactory()
            .create(this)
            .inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useCase.shouldShowModal().observe(this) {
            // An emission that arrives while a dialog is still present is dropped, not queued.
            if(childFragmentManager.findFragmentByTag(MODAL_FRAGMENT_TAG) == null) {
                // mark dialog as being currently shown
                useCase.dialogShown()

                PaymentOfferModalDialog.newInstance(
                    productId = it,
                    trackingSource = requireArguments()
                        .run {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                TrackingSourceBundles.getTrackingSource(this)
                            } else {
                                // Same version split as in the dialog: API 33+ goes through
                                // TrackingSourceBundles, older releases use the serializable
                                // entry.
                                getSerializable(ARG_TRACKING_SOURCE) as TrackingSource?
                            }
                        } as TrackingSource?
                )
                    .show(childFragmentManager, MODAL_FRAGMENT_TAG)
            }
        }

        // The listener sits on childFragmentManager because the dialog is shown there, so its
        // setFragmentResult goes to this fragment's child manager.
        childFragmentManager.setFragmentResultListener(
            PaymentOfferModalDialog.REQUEST_KEY,
            this
        ) { _, _ ->
            // modal dialog was closed
            useCase.dialogShown()
        }
    }
}
