/*
 * Hosts the recharge menu. On attach the fragment injects itself through a subcomponent of the
 * registered RechargeFlowComponent, applies the injected theme, restores its RechargeMenuSource
 * from arguments and builds a product-updates use case for that source. The overridden members
 * then give the base class the product stream, the image loader and a purchase flow fragment built
 * for the same source.
 */
package sns.payments.recharge

import android.content.Context
import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getDataArg
import com.meetme.util.android.os.toDataArgs
import io.reactivex.Observable
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseFlowFragmentFactory

/**
 * Recharge menu [Fragment] that creates the purchase flow for the given [RechargeMenuSource].
 */
class RechargeFlowFragment : RechargeFlowFragmentAbs() {

    @Inject
    internal lateinit var rechargeTheme: SnsTheme

    @Inject
    internal lateinit var purchaseFlowFactory: PurchaseFlowFragmentFactory

    @Inject
    internal lateinit var productUpdatesFactory: PaymentProductUpdatesUseCase.Factory

    override lateinit var rechargeMenuSource: RechargeMenuSource
        private set

    @Inject
    override lateinit var imageLoader: ImageLoader

    private lateinit var productUpdates: PaymentProductUpdatesUseCase

    override fun onAttach(context: Context) {
        // Injection must come first, because the theme, factories and image loader used below are
        // lateinit fields filled here. Every field is set before super.onAttach runs.
        fragmentComponent(context).inject(this)
        setSnsTheme(rechargeTheme)
        // Reads back what newInstance stored with toDataArgs. requireArguments throws if the
        // fragment was created without arguments.
        rechargeMenuSource = requireArguments().getDataArg()

        productUpdates = productUpdatesFactory.create(rechargeMenuSource)

        super.onAttach(context)
    }

    override fun paymentProductsUpdates(): Observable<Resource<List<PaymentProduct>>> {
        // Delegates to the use case built in onAttach, so calling this before attach throws for
        // the uninitialized lateinit.
        return productUpdates.paymentProductUpdates()
    }

    override fun <T> createPurchaseFlow(): T
        where T : Fragment,
              T : PurchaseFlowCallback {

        return purchaseFlowFactory.createPurchaseFlowFragment(rechargeMenuSource)
    }

    private fun fragmentComponent(context: Context): RechargeFlowFragmentComponent =
        AndroidServiceLocator.requireSnsLocator(context)
            .requireService(RechargeFlowComponent::class.java)
            .fragmentComponent()
            .create(this)

    companion object {

        /**
         * @param source the UI source that shows the recharge menu
         * @return a new instance of the RechargeFlowFragment class with configured arguments
         */
        @JvmStatic
        fun newInstance(source: RechargeMenuSource) = RechargeFlowFragment().apply {
            arguments = source.toDataArgs()
        }
    }
}
