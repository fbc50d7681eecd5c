/*
 * A fragment added without a container watches the economy config and payment product updates, and
 * opens a recharge dialog for the one promoted offer. It is added under a fixed tag, so at most
 * one instance exists per manager. onAttach injects the repositories, and onCreate then reads
 * them. The offers-enabled flag gates the product stream through switchIfTrueOrEmpty. Each
 * distinct offer id opens PaymentOfferSirmDialog in the child fragment manager, along with the
 * tracking source from the arguments.
 */
package sns.payments.offers

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.meetme.util.androidx.lifecycle.observe
import com.meetme.utils.rxjava.switchIfTrueOrEmpty
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.economy.TrackingSource
import javax.inject.Inject
import sns.option.Option
import sns.option.toOption
import sns.payments.data.PaymentProductUpdatesUseCase

class PaymentOfferSirmTriggerFragment : Fragment() {

    companion object {

        private const val FRAGMENT_TAG = "payment-offer-sirm-trigger-fragment"
        private const val DIALOG_FRAGMENT_TAG = "fragment:payment-offer-sirm"

        private const val ARG_TRACKING_SOURCE = "args:tracking:source"

        fun install(fm: FragmentManager, trackingSource: TrackingSource? = null) {
            // If a fragment with this tag already exists, the call does nothing, so the tracking
            // source from the first install is kept.
            if (null == fm.findFragmentByTag(FRAGMENT_TAG)) {
                fm.commit {
                    add(newInstance(trackingSource), FRAGMENT_TAG)
                }
            }
        }

        fun remove(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(FRAGMENT_TAG)
            if (null != fragment) {
                fm.commit {
                    remove(fragment)
                }
            }
        }

        fun newInstance(
            trackingSource: TrackingSource? = null
        ) = PaymentOfferSirmTriggerFragment().apply {
            arguments = bundleOf(ARG_TRACKING_SOURCE to trackingSource)
        }
    }

    @Inject
    internal lateinit var configRepository: ConfigRepository

    @Inject
    internal lateinit var paymentUpdates: PaymentProductUpdatesUseCase

    private fun activeOffer(): Observable<Option<String>> {
        // singleOrNull gives null when no product or several products are promoted, so [A] maps to
        // Some(A) and [A, B] maps to an empty Option. distinctUntilChanged stops repeated updates
        // carrying the same id from emitting again.
        val activeOffers = paymentUpdates.paymentProductUpdates()
            .filterValue()
            .map { products ->
                products
                    .filterPromoted()
                    .singleOrNull()
                    ?.id
                    .toOption()
            }
            .distinctUntilChanged()

        return activeOffers
    }

    // Products whose offer carries a single-item recharge menu
    private fun List<PaymentProduct>.filterPromoted(): List<PaymentProduct> =
        filter { it.offer?.singleItemRechargeMenu != null }

    override fun onAttach(context: Context) {
        // Fields are injected here so both are set before onCreate builds the stream from them.
        requireComponent(context)
            .offerSirmFactory()
            .create(this)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isOffersEnabledUpdates = configRepository.economyConfig
            .map { it.isOffersEnabled }
            .distinctUntilChanged()
            .switchIfTrueOrEmpty { activeOffer() }

        isOffersEnabledUpdates.observe(this) { preselectOfferId ->
            val arguments = requireArguments()
            // From API 33 the typed getSerializable is used, and older versions fall back to the
            // deprecated cast. Either path yields null when no source was passed.
            val trackingSource = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(ARG_TRACKING_SOURCE, TrackingSource::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable(ARG_TRACKING_SOURCE) as TrackingSource?
            }

            // An empty Option shows nothing.
            preselectOfferId.orNull()?.let { productId ->
                PaymentOfferSirmDialog.showSingle(
                    childFragmentManager,
                    productId,
                    DIALOG_FRAGMENT_TAG,
                    trackingSource,
                )
            }
        }
    }
}
