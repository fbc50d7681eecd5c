/*
 * Base view model for a paged list of blocked users that lets the user select entries and unblock
 * them in one request. A LivePagedListBuilder over the data source factory feeds blockedUsers, and
 * the factory's initial-load listener fills a private network state. Both are merged into
 * contentState, and subclasses decide the state once loading succeeds. Selection lives in each
 * user's isSelected flag and is mirrored into the selected-count and unblock-mode LiveData by
 * toggleUserSelection. An unblock runs through the repository and is held in the rx disposables;
 * success clears selection, evicts cached positions and invalidates the source, while failure
 * stores a retry closure.
 */
package io.wondrous.sns.blockedusers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.utils.rxjava.plusAssign
import io.reactivex.Observable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.Retryable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.extensions.isNetworkException

abstract class AbsBlockedUsersViewModel(
    private val repository: RelationsRepository,
    private val rxTransformer: RxTransformer,
    private val appSpecifics: SnsAppSpecifics,
    private val sourceFactory: BlockedUsersDataSource.Factory,
    configRepository: ConfigRepository
) : RxViewModel() {

    /**
     * Network state of pages after the first, posted by the factory's page-load listener.
     */
    val pageLoad = MutableLiveData<NetworkState>()
    val unblockModeVisibility = MutableLiveData<Boolean>()
    /**
     * Kept in step by adding or subtracting one per toggle rather than by recounting; null counts
     * as 0.
     */
    val unblockModeSelectedUsersAmount = MutableLiveData<Int>()
    val unblockedUsersLoad = MutableLiveData<NetworkState>()
    /**
     * Keys are list positions at the time of the unblock, values the users removed there.
     */
    val unblockedUsersSuccess = MutableLiveData<Map<Int, SnsBlockedUser>>()
    val blockedUsersFailed = MutableLiveData<Boolean>()
    var updateBlockedUserListener: ((SnsBlockedUser, Int) -> Unit)? = null

    val pillInfo: Observable<PillInfo>

    /**
     * Set only after a failed unblock; the closure clears itself before re-running, so it stays
     * null unless the retry fails again.
     */
    var lastFailedRequest: (() -> Unit)? = null

    private val blockedUsers: LiveData<PagedList<SnsBlockedUser>>
    private val contentState: LiveData<BlockedUsersContentState>

    init {
        val liveConfig = configRepository.liveConfig
        // PillInfo is a data class, so distinctUntilChanged drops config emissions where both
        // flags are unchanged.
        pillInfo = liveConfig
                    .map {
                        PillInfo(
                            isBouncerPillEnabled = it.isProfileBouncerModEnabled,
                            isExpirationPillEnabled = it.isBlockDurationEnabled
                        )
                    }
                    .distinctUntilChanged()

        val state = MutableLiveData<NetworkState>()

        // Pages of 10, prefetch 20 items ahead, initial load 10; with placeholders off the list
        // holds only loaded items.
        blockedUsers = LivePagedListBuilder(sourceFactory,
            PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE * 2)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build())
            .build()

        // postValue lets the data source report from any thread.
        sourceFactory.setInitialLoadListener(state::postValue)

        sourceFactory.setPageLoadListener { networkState ->
            pageLoad.postValue(networkState)
        }

        // Recomputed whenever either the paged list or the initial-load state emits.
        contentState =
            CompositeLiveData<BlockedUsersContentState> {
                getContentState(state.value, blockedUsers.value)
            }
                .addSources(
                    true,
                    blockedUsers,
                    state
                )
    }

    abstract fun getPagedListContentState(pagedList: PagedList<SnsBlockedUser>?): BlockedUsersContentState

    fun getBlockedUsers() = blockedUsers

    fun getContentState(): LiveData<BlockedUsersContentState> = contentState

    fun invalidateDataSource() {
        blockedUsers.value?.dataSource?.invalidate()
    }

    fun onBlockedUserClick(blockedUser: SnsBlockedUser, position: Int) {
        toggleUserSelection(blockedUser, position)
    }

    fun onFinishActionMode() {
        // Deselects every selected loaded user through toggleUserSelection, so the count returns
        // to 0 and unblock mode hides.
        blockedUsers.value?.withIndex()?.forEach { (index, blockedUser) ->
            if (blockedUser.isSelected) {
                toggleUserSelection(blockedUser, index)
            }
        }
    }

    fun onRefresh() {
        unblockModeVisibility.postValue(false)
        unblockModeSelectedUsersAmount.postValue(0)
        // Disposing a pending unblock makes its doOnDispose post CANCELED.
        disposables.clear()
        // The page cache is cleared before invalidation so the next data source does not start
        // from entries of the old list.
        sourceFactory.blockedUserPagesCache.clear()
        invalidateDataSource()
    }

    fun onRetryClicked() {
        lastFailedRequest?.invoke()
    }

    fun onRetryLoadPage() {
        val dataSource = blockedUsers.value?.dataSource
        // Only sources implementing Retryable can retry; for any other source this does nothing.
        if (dataSource is Retryable) {
            dataSource.retry()
        }
    }

    fun unblockSelectedUsers() {
        // No request is sent when no loaded user is selected.
        blockedUsers.value
            ?.filter { it.isSelected }
            ?.map { it.userId }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                unblockUsers(it)
            }
    }

    /**
     * A null state or unlisted status counts as LOADING until the first report arrives.
     */
    private fun getContentState(initLoadState: NetworkState?, pagedList: PagedList<SnsBlockedUser>?) = when (initLoadState?.status) {
        NetworkState.Status.LOADING -> BlockedUsersContentState.LOADING
        NetworkState.Status.CANCELED -> BlockedUsersContentState.NO_LOADING
        NetworkState.Status.FAILED -> getErrorContentState(initLoadState?.error)
        NetworkState.Status.SUCCESS -> getPagedListContentState(pagedList)
        else -> BlockedUsersContentState.LOADING
    }

    private fun getErrorContentState(throwable: Throwable?): BlockedUsersContentState {
        appSpecifics.isDebugging()
        // A null throwable, or any non-network error, gives the generic ERROR state.
        return if (throwable != null && throwable.isNetworkException()) {
            BlockedUsersContentState.ERROR_NO_INTERNET
        } else {
            BlockedUsersContentState.ERROR
        }
    }

    private fun onUnblockFailed(blockedUserIds: List<String>, throwable: Throwable) {
        // Captures the same id list, so a retry resends exactly the users of the failed call.
        lastFailedRequest = {
            lastFailedRequest = null
            unblockUsers(blockedUserIds)
        }
        unblockedUsersLoad.postValue(NetworkState.error(throwable))
    }

    private fun onUnblockSuccess() {
        val unblockedUsersSuccessMap = mutableMapOf<Int, SnsBlockedUser>()
        blockedUsers.value?.let { blockedUsers ->
            var index = blockedUsers.size - 1
            while (index >= 0) {
                // The !! holds because placeholders are disabled, so every index below size holds
                // a loaded item.
                val blockedUser = blockedUsers[index]!!
                if (blockedUser.isSelected) {
                    toggleUserSelection(blockedUser, index)
                    unblockedUsersSuccessMap[index] = blockedUser
                    sourceFactory.blockedUserPagesCache.remove(index)
                }

                index--
            }
            // Invalidated once after the loop, so the list reloads a single time without the
            // unblocked users.
            blockedUsers.dataSource.invalidate()
        }
        unblockedUsersSuccess.postValue(unblockedUsersSuccessMap)
        unblockedUsersLoad.postValue(NetworkState.SUCCESS)
    }

    private fun toggleUserSelection(blockedUser: SnsBlockedUser, position: Int) {
        blockedUser.isSelected = !blockedUser.isSelected
        updateBlockedUserListener?.invoke(blockedUser, position)

        // Example: with 2 selected, selecting one more gives 3 and deselecting one gives 1.
        val selectedUsersAmount = (unblockModeSelectedUsersAmount.value ?: 0).let {
            if (blockedUser.isSelected) it + 1 else it - 1
        }
        // setValue must run on the main thread, so every caller of toggleUserSelection must be on
        // it too.
        unblockModeSelectedUsersAmount.value = selectedUsersAmount

        val isUnblockModeVisible = unblockModeVisibility.value ?: false
        val atLeastOneUserSelected = selectedUsersAmount > 0
        // Visibility is written only when it flips: going from 0 to 1 shows the mode, 1 to 0 hides
        // it, and 1 to 2 leaves it unchanged.
        if (isUnblockModeVisible != atLeastOneUserSelected) {
            unblockModeVisibility.value = atLeastOneUserSelected
        }
    }

    private fun unblockUsers(blockedUserIds: List<String>) {
        // Set synchronously, so LOADING is in place before the request is subscribed.
        unblockedUsersLoad.value = NetworkState.LOADING
        disposables += repository.unblockUsers(blockedUserIds)
            .compose(rxTransformer.completableSchedulers())
            .doOnDispose {
                unblockedUsersLoad.postValue(NetworkState.CANCELED)
            }
            .subscribe(
                { onUnblockSuccess() },
                { onUnblockFailed(blockedUserIds, it) }
            )
    }

    data class PillInfo(
        val isBouncerPillEnabled: Boolean,
        val isExpirationPillEnabled: Boolean
    )

    companion object {
        private const val PAGE_SIZE = 10
        private const val TAG = "AbsBlockedUsersVM"
    }
}
