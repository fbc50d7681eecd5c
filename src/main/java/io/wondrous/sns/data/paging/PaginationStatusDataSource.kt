/*
 * Wraps paging data sources so each can report pagination status, and lets its factory expose both
 * the latest status and the source in use as LiveData. Each create() builds a subclass instance
 * whose callback posts status to the factory's shared LiveData, then publishes it as the active
 * source.
 */
package io.wondrous.sns.data.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

abstract class PaginationStatusDataSource<Key : Any, Value : Any>(private val callback: StatusCallback) :
    PageKeyedDataSource<Key, Value>() {

    fun updateStatus(status: PaginationStatus) = callback.updateStatus(status)

    abstract class Factory<Key : Any, Value : Any> : DataSource.Factory<Key, Value>() {

        private val _paginationStatus = MutableLiveData<PaginationStatus>()
        val paginationStatusLiveData: LiveData<PaginationStatus> = _paginationStatus
        private val activeDataSource = MutableLiveData<DataSource<Key, Value>?>()
        val activeDataSourceLiveData: LiveData<DataSource<Key, Value>?> = activeDataSource

        override fun create(): DataSource<Key, Value> {
            val dataSource = create(object : StatusCallback {
                override fun updateStatus(status: PaginationStatus) {
                    _paginationStatus.postValue(status)
                }
            })
            dataSource.addInvalidatedCallback {
                // The identity check means only the source still held as active is cleared, so
                // invalidating an older one never clears a newer one.
                if (activeDataSource.value === dataSource) {
                    activeDataSource.postValue(null)
                }
            }
            // postValue is asynchronous, so observers see the new source only after the main
            // thread runs the pending update.
            activeDataSource.postValue(dataSource)

            return dataSource
        }

        abstract fun create(callback: StatusCallback): DataSource<Key, Value>
    }

    interface StatusCallback {
        fun updateStatus(status: PaginationStatus)
    }
}
