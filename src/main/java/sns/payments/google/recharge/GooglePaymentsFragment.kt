/*
 * Shows the currency products from GooglePaymentsViewModel in a paged list and hands a tapped
 * product to a child purchase flow fragment tagged TAG_PURCHASE_FLOW. The fragment is injected in
 * onAttach, so every lateinit field is set before any view work. LiveData from the view model
 * drive the list, the loading bar and the empty view. They also feed a BehaviorSubject that the
 * options menu reads for the balance, since the menu can be built after the balance arrives.
 * Purchase flow outcomes are mapped to a PurchaseResult stored under EXTRA_RESULT, which getResult
 * reads back.
 */
package sns.payments.google.recharge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.ui.EmptyView
import com.meetme.util.androidx.fragment.findOrAddNow
import com.meetme.util.androidx.lifecycle.observe
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.economy.IRechargeMenuSource
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.payments.ProductSelectedCallback
import io.wondrous.sns.payments.common.PaymentViewHolder
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import io.wondrous.sns.theme.SnsTheme
import java.io.Serializable
import sns.economy.currency.CurrencyNameProvider
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseFlowFragmentFactory
import sns.payments.purchase.PurchaseState

/**
 * The list of currency products to buy with Google Play, with the balance in the options menu.
 * How a purchase ends is posted to the parent fragment manager as a [PurchaseResult].
 */
class GooglePaymentsFragment : Fragment() {

    lateinit var snsTheme: SnsTheme

    lateinit var viewModel: GooglePaymentsViewModel

    lateinit var currencyNameProvider: CurrencyNameProvider

    lateinit var imageLoader: ImageLoader

    lateinit var logger: SnsLogger

    lateinit var purchaseFlowFactory: PurchaseFlowFragmentFactory

    private val balance = BehaviorSubject.create<CharSequence>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit dependency is set before any
        // later callback reads it.
        requireComponent(context).paymentsListFactory().create(this).inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.cloneInContext(snsTheme.wrap(inflater.context))
            .inflate(io.wondrous.sns.core.R.layout.sns_account_recharge_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one that is not a RechargeMenuSource, falls back to UNKNOWN. For
        // example, newInstance(null) stores null here, and the screen then runs with UNKNOWN.
        val source = arguments?.getSerializable(ARG_SOURCE) as? RechargeMenuSource ?: RechargeMenuSource.UNKNOWN
        // The lambda builds the purchase flow fragment for this source from the factory, keyed by
        // TAG_PURCHASE_FLOW.
        val flow: Fragment = findOrAddNow(TAG_PURCHASE_FLOW) { purchaseFlowFactory.createPurchaseFlowFragment(source) }
        // The cast throws ClassCastException if the flow fragment does not implement
        // PurchaseFlowCallback. Product selection and all purchase outcomes below depend on that
        // interface.
        val flowCallback = flow as PurchaseFlowCallback

        val adapter = ProductsAdapter { flowCallback.onProductSelected(it) }
        view.findViewById<RecyclerView>(io.wondrous.sns.core.R.id.sns_recharge_product_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        val emptyView = view.findViewById<EmptyView>(io.wondrous.sns.core.R.id.sns_recharge_empty)
        val loading = view.findViewById<ProgressBar>(io.wondrous.sns.core.R.id.sns_recharge_loading)

        // Every observer here takes viewLifecycleOwner, which ties it to the view's lifetime
        // rather than the fragment's, since the fragment can outlive a destroyed view.
        viewModel.products.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { loading.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.empty.observe(viewLifecycleOwner) { emptyView.visibility = if (it) View.VISIBLE else View.GONE }
        // An error only reveals the empty view. The loading bar and the list are left to their own
        // observers.
        viewModel.productsError.observe(viewLifecycleOwner) { emptyView.visibility = View.VISIBLE }
        viewModel.balance.observe(viewLifecycleOwner) { balance.onNext(it) }

        // The when has no else branch, so adding a PurchaseState subtype stops this from compiling
        // until the new type is mapped to a result.
        flowCallback.purchaseState().observe(viewLifecycleOwner) {
            postResult(
                when (it) {
                    is PurchaseState.Success -> PurchaseResult.Success
                    // The user may pick a product again after a cancel or a failed purchase.
                    is PurchaseState.Cancelled, is PurchaseState.Failed -> PurchaseResult.Failure(true)
                }
            )
        }
        // Leaving the flow posts a failure that is not recoverable, telling the parent that the
        // user will not retry on this screen.
        flowCallback.leavePurchaseFlow().observe(viewLifecycleOwner) { postResult(PurchaseResult.Failure(false)) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_purchase_currency, menu)
        // The action view may be absent, so balanceView can be null. The content description and
        // the balance text updates are then skipped.
        val balanceView = menu.findItem(R.id.sns_menu_balance).actionView?.findViewById<TextView>(R.id.sns_balance)
        balanceView?.contentDescription = currencyNameProvider.currencyName(requireContext())
        // Because balance is a BehaviorSubject, a menu built after the first balance value still
        // receives the latest value straight away.
        balance.observe(viewLifecycleOwner) { balanceView?.text = it }
    }

    private fun postResult(result: PurchaseResult) {
        // Each call replaces any result under RESULT_KEY that has not been delivered yet, so only
        // the latest outcome reaches the parent's listener.
        setFragmentResult(RESULT_KEY, bundleOf(EXTRA_RESULT to result))
    }

    /** How a purchase from this screen ended. */
    sealed class PurchaseResult : Serializable {
        object Success : PurchaseResult()

        /** [isRecoverable]: the user may try again on this screen. */
        data class Failure(val isRecoverable: Boolean) : PurchaseResult()
    }

    private class ProductsAdapter(
        private val callback: ProductSelectedCallback
    ) : PagedListAdapter<CurrencyPaymentProduct, PaymentViewHolder>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(io.wondrous.sns.core.R.layout.sns_account_recharge_product_list_item, parent, false),
            callback
        )

        override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
            // Items that are not loaded yet come back null from getItem, and their holder is left
            // unbound.
            getItem(position)?.let { holder.bind(it.product, false) }
        }
    }

    companion object {
        private const val ARG_SOURCE = "fragment:purchase_currency:arg_source"
        private const val RESULT_KEY = "fragment:purchase_currency:result_key"
        private const val EXTRA_RESULT = "fragment:purchase_currency:extra_result"
        private const val TAG_PURCHASE_FLOW = "purchase-flow-fragment"

        /**
         * The source is stored as a Serializable argument and read back in onViewCreated.
         */
        @JvmStatic
        fun newInstance(source: IRechargeMenuSource?): GooglePaymentsFragment =
            GooglePaymentsFragment().apply { arguments = bundleOf(ARG_SOURCE to source) }

        /**
         * Items match by product id, so a change in price or name on the same id is shown as an
         * update rather than a removal and an insert. Contents are compared with
         * CurrencyPaymentProduct's equals.
         */
        private val DIFF = object : DiffUtil.ItemCallback<CurrencyPaymentProduct>() {
            override fun areItemsTheSame(oldItem: CurrencyPaymentProduct, newItem: CurrencyPaymentProduct) =
                oldItem.product.id == newItem.product.id

            override fun areContentsTheSame(oldItem: CurrencyPaymentProduct, newItem: CurrencyPaymentProduct) =
                oldItem == newItem
        }

        /**
         * The cast throws if the bundle has no EXTRA_RESULT, because null cannot be cast to the
         * non-null PurchaseResult. Only pass a bundle that postResult produced.
         */
        @JvmStatic
        fun getResult(data: Bundle): PurchaseResult = data.getSerializable(EXTRA_RESULT) as PurchaseResult
    }
}
