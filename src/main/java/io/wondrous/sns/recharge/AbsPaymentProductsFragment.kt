/*
 * Base fragment that shows a list of currency payment products, with a loading spinner and an
 * empty state, and passes taps back to a subclass. The subclass supplies the image loader and
 * handles the selected product, while this class owns the views and the adapter. The product list,
 * spinner and empty view are all looked up in onViewCreated. So showLoading, showResultsAreEmpty
 * and submitProducts must only be called after the view exists, or the lateinit fields throw.
 */
package io.wondrous.sns.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.ui.EmptyView
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.recharge.adapter.PaymentProductListAdapter
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import io.wondrous.sns.theme.SnsThemedFragment
import sns.payments.recharge.R
import sns.payments.tracking.SessionIdCallback

internal abstract class AbsPaymentProductsFragment : SnsThemedFragment(), SessionIdCallback {

    private lateinit var listAdapter: PaymentProductListAdapter

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: EmptyView
    private lateinit var loading: ProgressBar

    abstract fun getImageLoader(): ImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_payment_products_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt each time the view is created, so the lambda always sends taps to
        // the current subclass through onProductSelected.
        listAdapter = PaymentProductListAdapter(getImageLoader(), PaymentProductSelectedCallback { onProductSelected(it) })

        recyclerView = view.findViewById<RecyclerView>(R.id.sns_recharge_product_list).apply {
            adapter = listAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        emptyView = view.findViewById(R.id.sns_recharge_empty)
        loading = view.findViewById(R.id.sns_recharge_loading)
    }

    fun showLoading(show: Boolean) {
        loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Switches between the two views so exactly one is visible: true shows the empty view and
     * hides the list, and false does the reverse.
     */
    fun showResultsAreEmpty(isEmpty: Boolean) {
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * The list is diffed by PaymentProductListAdapter, so sending the same products again keeps
     * the rows that have not changed.
     */
    fun submitProducts(productList: List<CurrencyPaymentProduct>) {
        listAdapter.submitList(productList)
    }

    abstract fun onProductSelected(paymentProduct: PaymentProduct)

    /**
     * Returns null unless a subclass overrides it.
     */
    override fun getSessionId(): String? {
        // Subclasses may override this to provide a session id
        return null
    }
}
