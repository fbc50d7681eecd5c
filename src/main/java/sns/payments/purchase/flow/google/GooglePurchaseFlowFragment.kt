/*
 * Runs the Google purchase steps without a view. onAttach reads the menu source from the arguments
 * and injects the fragment from the registered GooglePurchaseFlowComponent. onCreate then relays
 * each purchase request from the view model to the billing flow. The callback methods hand the
 * view model's live data and the currency name to the host screen.
 */
package sns.payments.purchase.flow.google

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.meetme.util.android.os.getDataArg
import com.meetme.util.android.os.toDataArgs
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.services.AndroidServiceLocator
import sns.economy.currency.CurrencyNameProvider
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseState
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowViewModel

/**
 * The headless fragment that runs Google purchases for the screen that adds it.
 */
class GooglePurchaseFlowFragment : Fragment(), PurchaseFlowCallback {

    lateinit var viewModel: GooglePurchaseFlowViewModel

    lateinit var currencyName: CurrencyNameProvider

    /** The recharge menu source this flow was created for, from the arguments. */
    lateinit var source: RechargeMenuSource
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws IllegalStateException when no arguments are set, so the fragment
        // must come from newInstance, which stores the source there.
        source = requireArguments().getDataArg()
        AndroidServiceLocator.requireSnsLocator(context)
            .requireService(GooglePurchaseFlowComponent::class.java)
            .purchaseFlowFragmentComponent()
            .create(this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection in onAttach runs before onCreate, so viewModel is set by this point. The
        // observer is tied to this fragment's lifecycle, and each request needs the fragment to be
        // attached, since requireActivity throws otherwise.
        viewModel.startPurchase.observe(this) { params ->
            viewModel.startPurchaseFlow(requireActivity(), params)
        }
    }

    override fun onProductSelected(product: PaymentProduct) = viewModel.onProductSelected(product)

    override fun getCurrencyName(): CharSequence = currencyName.currencyName(requireContext())

    override fun formattedBalance(): LiveData<CharSequence> = viewModel.balance

    override fun purchaseState(): LiveData<PurchaseState> = viewModel.purchaseState

    override fun leavePurchaseFlow(): LiveData<Unit> = viewModel.leavePurchaseFlow

    companion object {

        @JvmStatic
        fun newInstance(source: RechargeMenuSource): GooglePurchaseFlowFragment =
            GooglePurchaseFlowFragment().apply {
                arguments = source.toDataArgs()
            }
    }
}
