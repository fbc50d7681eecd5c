/*
 * Base fragment that shows a selectable, paged list of payment products backed by an injected view
 * model. onCreate hands the injected data source factory to the view model. onViewCreated builds
 * the list, the empty view and the progress bar, then subscribes them to the view model's empty,
 * list, loading and selection streams for the view's lifecycle. Taps in the list go to the view
 * model through productSelectedCallback, and the adapter highlights whatever selection the view
 * model publishes. The chosen product id is written in onSaveInstanceState and given back to the
 * view model as restoredProductId when the view is recreated.
 */
package io.wondrous.sns.payments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.Bundles
import com.meetme.util.android.ui.EmptyView
import io.wondrous.sns.core.R
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.paging.PagedDataSource
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel
import io.wondrous.sns.payments.ProductSelectedCallback
import javax.inject.Inject

abstract class PaymentFragment : SnsFragment() {

    companion object {
        /**
         * Bundle key under which the selected product id is saved.
         */
        private const val STATE_SELECTED = "stateSelectedProductId"
    }

    @Inject
    lateinit var viewModel: PaymentsViewModel

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var economyManager: EconomyManager

    /**
     * Loads this screen's way of paying's products into the view model.
     */
    @Inject
    lateinit var factory: PagedDataSource.Factory<String, PaymentProduct>

    protected lateinit var paymentListAdapter: PaymentListAdapter
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var emptyView: EmptyView
    protected lateinit var loading: ProgressBar

    /**
     * Taps go to the view model rather than straight to the adapter, so the adapter's highlight
     * changes only when the view model's selectedProduct emits.
     */
    private val productSelectedCallback = object : ProductSelectedCallback {
        override fun onProductSelected(product: PaymentProduct) {
            viewModel.setSelectedProduct(product)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than in onViewCreated, so the factory is handed over once per
        // fragment instance and not again each time the view is recreated.
        viewModel.setDataFactory(factory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_account_recharge_product_list, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A restored id that is still pending wins over the current selection, so an id not yet
        // matched in a loaded list survives another save; when neither is set, nothing is written.
        when {
            viewModel.restoredProductId != null -> outState.putSerializable(STATE_SELECTED, viewModel.restoredProductId)
            viewModel.selectedProduct.value?.id != null -> outState.putSerializable(STATE_SELECTED, viewModel.selectedProduct.value?.id)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentListAdapter = PaymentListAdapter(productSelectedCallback)

        recyclerView = view.findViewById<RecyclerView>(R.id.sns_recharge_product_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = paymentListAdapter
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        }

        emptyView = view.findViewById<EmptyView>(R.id.sns_recharge_empty).apply {
            setImageVisibility(View.GONE)
        }
        loading = view.findViewById(R.id.sns_recharge_loading)

        // Restore instance state
        Bundles.get<String>(savedInstanceState, STATE_SELECTED)?.let {
            // Set before the observers below are attached, so the pending id is already in the
            // view model when list updates start arriving.
            viewModel.restoredProductId = it
        }

        // Subscribe
        viewModel.isEmpty.observe(viewLifecycleOwner, Observer { it?.let(::updateEmptyState) })
        viewModel.productList.observe(viewLifecycleOwner, Observer { it?.let(::setProducts) })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { it?.let(::showLoading) })
        viewModel.selectedProduct.observe(viewLifecycleOwner, Observer { it?.let(::selectProduct) })
    }

    protected fun updateEmptyState(isEmpty: Boolean) {
        // The empty view and the list are shown alternately, never both at once.
        if (isEmpty) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.GONE
        }
    }

    protected fun setProducts(list: PagedList<PaymentProduct>) {
        paymentListAdapter.submitList(list)
    }

    protected fun selectProduct(product: PaymentProduct) {
        paymentListAdapter.setSelectedProduct(product)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
