/*
 * Holds the payment product list and the chosen product for a payment screen. Each factory given
 * to setDataFactory becomes a fresh paged list through switchMap, and isEmpty and the selection
 * follow that list. isLoading is true while a factory is being set or a source has been
 * invalidated, and false once a list arrives. The selection is chosen in order: a pending restored
 * id, then a product marked default, then the first item.
 */
package io.wondrous.sns.payments.nativeimpl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.paging.PagedDataSource
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference
import javax.inject.Inject

class PaymentsViewModel @Inject constructor(
    private val lastSelectedProductIdPreference: LastSelectedProductIdPreference
) : ViewModel() {

    private val pageConfig: PagedList.Config =
        PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(true)
            .setPrefetchDistance(20)
            .build()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val dataSourceFactory =
        MutableLiveData<PagedDataSource.Factory<String, PaymentProduct>>()

    val productList: LiveData<PagedList<PaymentProduct>> = dataSourceFactory.switchMap(::buildPagedList)

    val isEmpty = productList.map { it.isEmpty() }

    private val _selectedProduct = MediatorLiveData<PaymentProduct>()
    val selectedProduct: LiveData<PaymentProduct> = _selectedProduct

    var restoredProductId: String? = null

    init {
        // Runs on every new list. For example, with no pending id and products A, B and C where B
        // and C are default, the loop keeps assigning, so C is selected.
        _selectedProduct.addSource(productList) {
            if (restoredProductId != null) {
                productList.value?.forEach { product ->
                    if(product.id == restoredProductId) {
                        _selectedProduct.value = product
                        // Cleared once matched, so later lists use default selection instead of
                        // restoring again.
                        restoredProductId = null
                    }
                }
            } else {
                productList.value?.forEach { product ->
                    if (product.isDefaultSelected) {
                        _selectedProduct.value = product
                    }
                }
            }
            // The fallback applies only when nothing is selected yet, so a selection from an
            // earlier list stays when a restored id finds no match.
            if (_selectedProduct.value == null && productList.value != null && !productList.value!!.isEmpty()) {
                _selectedProduct.value = productList.value?.get(0)
            }
        }
    }

    private fun buildPagedList(factory: PagedDataSource.Factory<String, PaymentProduct>): LiveData<PagedList<PaymentProduct>> {
        val dataSourceFactory = LivePagedListBuilder(factory, pageConfig)
        // PaymentsDataSource does not read this key in loadInitial.
        dataSourceFactory.setInitialLoadKey("0")
        return dataSourceFactory.build().map {
            // postValue is used because invalidation may happen off the main thread.
            it.dataSource.addInvalidatedCallback {
                _isLoading.postValue(true)
            }
            _isLoading.value = false
            it
        }
    }

    fun refresh() {
        // The builder then creates a new source from the same factory and emits a new list, which
        // sets isLoading back to false.
        productList.value?.dataSource?.invalidate()
    }

    fun setDataFactory(factory: PagedDataSource.Factory<String, PaymentProduct>) {
        _isLoading.value = true
        dataSourceFactory.value = factory
    }

    fun restoreSelectedProductId(restoredProductId: String?) {
        this.restoredProductId = restoredProductId ?: lastSelectedProductIdPreference.get()
    }

    fun persistSelectedProductId() {
        if(selectedProduct.value?.id != null) {
            lastSelectedProductIdPreference.set(selectedProduct.value?.id)
        } else if (restoredProductId != null) {
            lastSelectedProductIdPreference.set(restoredProductId)
        }
    }

    fun setSelectedProduct(product: PaymentProduct) {
        _selectedProduct.value = product
    }
}
