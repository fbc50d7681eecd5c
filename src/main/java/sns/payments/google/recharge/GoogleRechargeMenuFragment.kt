package sns.payments.google.recharge

import android.content.Context
import androidx.fragment.app.Fragment
import com.meetme.util.android.os.toDataArgs
import io.reactivex.Observable
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.theme.SnsTheme
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseFlowFragmentFactory

/**
 * The recharge menu over Google Play: the products of [rechargeMenuSource]'s menu, bought through
 * the Google purchase flow. [GoogleRechargeMenu] injects it from the registered
 * [GoogleRechargeComponent].
 */
class GoogleRechargeMenuFragment : sns.payments.recharge.RechargeFlowFragmentAbs() {

    lateinit var rechargeMenuTheme: SnsTheme

    override lateinit var rechargeMenuSource: RechargeMenuSource

    override lateinit var imageLoader: ImageLoader

    lateinit var purchaseFlowFactory: PurchaseFlowFragmentFactory

    lateinit var paymentProductUpdatesUseCase: PaymentProductUpdatesUseCase

    override fun onAttach(context: Context) {
        requireComponent(context).rechargeMenuFactory().create(this).inject(this)
        setSnsTheme(rechargeMenuTheme)
        super.onAttach(context)
    }

    override fun paymentProductsUpdates(): Observable<Resource<List<PaymentProduct>>> =
        paymentProductUpdatesUseCase.paymentProductUpdates()

    override fun <T> createPurchaseFlow(): T where T : Fragment, T : PurchaseFlowCallback =
        purchaseFlowFactory.createPurchaseFlowFragment(rechargeMenuSource)

    companion object {
        /** A menu for [source], kept in the arguments (the injector reads it from there). */
        @JvmStatic
        fun newInstance(source: RechargeMenuSource) = GoogleRechargeMenuFragment().apply {
            arguments = source.toDataArgs()
        }
    }
}
