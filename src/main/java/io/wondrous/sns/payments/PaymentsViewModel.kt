/*
 * Holds a paged list of payment products, a loading flag and the chosen product for a payment
 * screen. A caller passes a data source factory to submitDataSourceFactory, and switchMap turns
 * each factory into a new LiveData of PagedList. The loading flag goes true on each submit and
 * each data source invalidation, and false whenever a list is emitted. A mediator watches the
 * product list so that a product id set in selectedProductId before the list loaded becomes a real
 * selection once a matching item arrives, while selectProduct sets the selection directly.
 */
package io.wondrous.sns.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.paging.ErrorDataSource
import javax.inject.Inject

class PaymentsViewModel @Inject constructor() : ViewModel() {

    /**
     * Pages and the first load both hold 20 items, and rows not yet loaded appear as placeholders.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(true)
        .setInitialLoadSizeHint(20)
        .build()

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val dataSourceFactory = MutableLiveData<ErrorDataSource.Factory<String, PaymentProduct>>()

    /**
     * Each newly submitted factory replaces the previous paged list source, so observers only
     * receive lists built from the latest factory.
     */
    val productList = Transformations.switchMap(dataSourceFactory) { dataSourceFactory ->
        createPagedList(dataSourceFactory)
    }

    val isEmpty = Transformations.map(productList) { it.isEmpty() }

    private val selectedProductMediator = MediatorLiveData<PaymentProduct?>()
    val selectedProductData: LiveData<PaymentProduct?> = selectedProductMediator

    /**
     * Id still waiting to be matched in the list; it is cleared after a match so later list
     * emissions return early and don't override a newer choice made through selectProduct.
     */
    var selectedProductId: String? = null
    private fun restoreSelection(list: PagedList<PaymentProduct>?) {
        // We can skip this observer if there is no preference
        if (selectedProductId == null) return

        // Find it and select if possible
        productList.value?.forEach {
            if (it.id == selectedProductId) {
                selectedProductMediator.setValue(it)
                selectedProductId = null
            }
        }
    }

    init {
        // A MediatorLiveData observes its sources only while it has active observers, so restoring
        // the selection happens only while selectedProductData is observed.
        selectedProductMediator.addSource(productList, Observer {
            restoreSelection(it)
        })
    }

    fun submitDataSourceFactory(dataSourceFactory: ErrorDataSource.Factory<String, PaymentProduct>) {
        // The flag is set before the factory so that observers see loading before the new list's
        // first emission turns it off again.
        loadingState.setValue(true)
        this.dataSourceFactory.setValue(dataSourceFactory)
    }

    private fun createPagedList(dataSourceFactory: ErrorDataSource.Factory<String, PaymentProduct>) =
        LivePagedListBuilder<String, PaymentProduct>(dataSourceFactory, pagedListConfig)
            .setInitialLoadKey("0")
            .build()
            .let { livePagedList ->
                Transformations.map(livePagedList) { pagedList ->
                    pagedList.dataSource.addInvalidatedCallback {
                        loadingState.setValue(true)
                    }
                    loadingState.setValue(false)
                    pagedList
                }
            }

    fun selectProduct(product: PaymentProduct) {
        selectedProductMediator.setValue(product)
    }
}
