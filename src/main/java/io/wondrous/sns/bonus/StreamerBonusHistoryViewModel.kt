/*
 * Builds paged bonus-history LiveData from a repository-backed data source factory and derives one
 * ContentState from the initial-load network status and the current list. The factory's
 * initialLoadListener feeds a private MutableLiveData, and a CompositeLiveData recomputes the
 * state whenever that value or the list changes. onRefresh invalidates the current data source, so
 * LivePagedListBuilder creates a new one and starts a new initial load.
 */
package io.wondrous.sns.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.meetme.util.annotation.Mockable

import io.wondrous.sns.NetworkState
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import io.wondrous.sns.streamerbonus.BonusHistoryDataSource
import io.wondrous.sns.util.extensions.isNetworkException

import javax.inject.Inject

@Mockable
open class StreamerBonusHistoryViewModel @Inject constructor(
    streamerBonusRepository: StreamerBonusRepository
) : RxViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    private val sourceFactory = BonusHistoryDataSource.Factory(streamerBonusRepository)
    val historyData: LiveData<PagedList<SnsStreamerBonusMonthData>>
    val contentState : LiveData<ContentState>

    init {
        // With PAGE_SIZE 10, the first load asks for 20 items and the next page loads once the
        // user is within 10 items of the end. Placeholders are off, so the list holds only loaded
        // items and isEmpty reflects real data.
        val config = PagedList.Config.Builder().apply {
            setPageSize(PAGE_SIZE)
            setInitialLoadSizeHint(2*PAGE_SIZE)
            setPrefetchDistance(PAGE_SIZE)
            setEnablePlaceholders(false)
        }.build()

        historyData  = LivePagedListBuilder(sourceFactory, config).build()

        val initialLoadNetworkState  = MutableLiveData<NetworkState>()
        // postValue lets the listener run off the main thread; because the value is applied later,
        // a state computed in between still sees the previous status.
        sourceFactory.initialLoadListener = {
            initialLoadNetworkState.postValue(it)
        }

        contentState = CompositeLiveData<ContentState>(CompositeLiveData.OnAnyChanged {
            getContentState(initialLoadNetworkState.value, historyData.value)
        }).addSources(true, historyData, initialLoadNetworkState)
    }

    private fun getContentState(initLoadState: NetworkState?, pagedList: PagedList<SnsStreamerBonusMonthData>?) : ContentState{
        // A null status means no load has been reported yet and is shown as LOADING. Example:
        // SUCCESS with an empty list gives EMPTY_DATA, and FAILED with a network exception gives
        // ERROR_NO_CONNECTION.
        return when (initLoadState?.status) {
            NetworkState.Status.LOADING -> ContentState.LOADING
            NetworkState.Status.SUCCESS -> getPagedListContentState(pagedList)
            NetworkState.Status.FAILED -> getErrorContentState(initLoadState?.error)
            NetworkState.Status.CANCELED -> ContentState.NO_LOADING
            null -> ContentState.LOADING
        }
    }

    /**
     * A null throwable counts as a generic ERROR.
     */
    private fun getErrorContentState(throwable: Throwable?): ContentState {
        return if (throwable?.isNetworkException() == true) {
            ContentState.ERROR_NO_CONNECTION
        } else
        ContentState.ERROR
    }

    private fun getPagedListContentState(pagedList: PagedList<SnsStreamerBonusMonthData>?): ContentState {
        // A successful status that arrives before the list itself is still treated as LOADING.
        if (pagedList == null) {
            return ContentState.LOADING
        }
        return if (pagedList.isEmpty()) {
            ContentState.EMPTY_DATA
        } else ContentState.CONTENT

    }

    fun onRefresh() {
        // Does nothing if no list has been delivered yet.
        historyData.value?.dataSource?.invalidate()
    }
}
