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
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.payments.PaymentsViewModel
import io.wondrous.sns.payments.ProductSelectedCallback
import javax.inject.Inject

/**
 * Base for payment product lists, with empty and loading states. The selected product id survives
 * recreation through saved state.
 */
abstract class PaymentFragment : SnsFragment() {

    companion object {
        private const val STATE_SELECTED = "stateSelectedProductId"
    }

    @Inject
    lateinit var viewModel: PaymentsViewModel

    protected lateinit var paymentListAdapter: PaymentListAdapter
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var emptyView: EmptyView
    protected lateinit var loading: ProgressBar

    private val productSelectedCallback = object : ProductSelectedCallback {
        override fun onProductSelected(product: PaymentProduct) {
            viewModel.selectProduct(product)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_account_recharge_product_list, container, false)
    }

    /**
     * A pending id not yet matched takes precedence over the current selection, so an unfinished
     * restore is not lost on a second save. With neither set, nothing is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        when {
            viewModel.selectedProductId != null -> outState.putSerializable(STATE_SELECTED, viewModel.selectedProductId)
            viewModel.selectedProductData.value?.id != null -> outState.putSerializable(STATE_SELECTED, viewModel.selectedProductData.value?.id)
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
            viewModel.selectedProductId = it
        }

        // Subscribe
        viewModel.isEmpty.observe(viewLifecycleOwner, Observer { it?.let(::updateEmptyState) })
        viewModel.productList.observe(viewLifecycleOwner, Observer { it?.let(::setProducts) })
        viewModel.loading.observe(viewLifecycleOwner, Observer { it?.let(::showLoading) })
        viewModel.selectedProductData.observe(viewLifecycleOwner, Observer { it?.let(::selectProduct) })
    }

    /**
     * The empty view and the list are never visible together.
     */
    protected fun updateEmptyState(isEmpty: Boolean) {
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
