/*
 * Builds a paged, searchable list of users with a multi-select action mode and exposes its state
 * to the view as LiveData. The data source factory supplies pages to a LivePagedListBuilder and
 * reports each initial load and page load back here, and these are merged into a single content
 * state. Selection lives in each item's isSelected flag, with a running counter and
 * select-all/none flags derived from it. Subclasses run the actual action and undo, and report the
 * outcome through onActionSuccess, onActionFail or onUndoUsersActionFail. A retry replays the
 * stored lastFailedRequest closure.
 */
package io.wondrous.sns.userslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.NetworkState
import io.wondrous.sns.Retryable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.extensions.isNetworkException
import subjects.InitialStateSubject

/**
 * Subclasses supply the item type U, the action to perform on selected user ids, and how to undo
 * it.
 */
abstract class AbsUsersListViewModel<U : AbsUserListItem>(
    private val appSpecifics: SnsAppSpecifics,
    configRepository: ConfigRepository,
    factory: AbsUsersListDataSource.Factory<U>
) : RxViewModel() {

    val pageLoad = MutableLiveData<NetworkState>()
    val actionModeVisibility = MutableLiveData<Boolean>()
    val actionModeSelectedUsersAmount = MutableLiveData<Int>()
    var isSelectAllModeActivated = MutableLiveData<Boolean>()
    var isNoOneUserSelected = MutableLiveData<Boolean>()
    val usersLoad = MutableLiveData<NetworkState>()
    val actionOnUsersFailed = MutableLiveData<Throwable?>()
    val handleUserClickWithoutActionMode = MutableLiveData<U>()
    var updateUsersListener: ((U, Int) -> Unit)? = null
    val selectedUsersForAction = MutableLiveData<LiveDataEvent<List<U>>>()
    val actionOnUsersSuccess = MutableLiveData<Map<Int, AbsUserListItem>>()
    private var lastFailedRequest: (() -> Unit)? = null
    /**
     * The page cache is cleared and the new query handed to the factory before invalidating, so
     * the reloaded list is fetched for the new filter and does not reuse pages cached for the old
     * one.
     */
    var searchFilter = ""
        set(value) {
            field = value
            sourceFactory.usersPagesCache.clear()
            sourceFactory.query = field
            invalidateDataSource()
        }

    private val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())

    /**
     * Each live config emission becomes a UserRenderConfig. The upstream subscription runs on the
     * io scheduler.
     */
    val renderConfig = liveConfig
        .map { UserRenderConfig(it.isHideLastNameIfNotEnoughDataEnabled) }

    var users: LiveData<PagedList<U>>
    var contentState: LiveData<UsersListContentState>
    var sourceFactory: AbsUsersListDataSource.Factory<U> = factory

    abstract fun undoAction(users: Map<Int, U>)
    abstract fun performActionOnUsers(selectedUserIds: List<String>)

    init {
        // Initial and later loads both request PAGE_SIZE items, and the next page is fetched when
        // 10 items remain. With placeholders disabled, the list size equals the number of loaded
        // items, which is what the select-all check in toggleUserSelection compares against.
        val pagedConfig = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(false)
            .build()

        users = LivePagedListBuilder(
            sourceFactory, pagedConfig
        ).build()

        // The initial load state is pushed through a subject and turned into LiveData so that
        // contentState can read its latest value synchronously.
        val initialLoadNetworkStateSubject = InitialStateSubject<NetworkState>()
        val initialLoadNetworkState = initialLoadNetworkStateSubject.toLiveDataStream()

        sourceFactory.initialLoadListener = {
            initialLoadNetworkStateSubject.onNext(it)
        }
        sourceFactory.pageLoadListener = { networkState, usersList ->
            onUsersPageLoaded(networkState, usersList)
        }

        // The content state is recomputed from the current initial load state and paged list
        // whenever either source changes.
        contentState = CompositeLiveData {
            getContentState(
                initLoadState = initialLoadNetworkState.value,
                pagedList = users.value
            )
        }.addSources(true, users, initialLoadNetworkState)
    }

    private fun onUsersPageLoaded(networkState: NetworkState, usersList: List<U>?) {
        // While select-all is on, each newly loaded page is marked selected and the counter grows
        // by the page size. For example, 20 selected plus a new page of 20 gives 40. The counter
        // only grows if it already holds a value.
        if (isSelectAllModeActivated.value == true && usersList != null) {
            usersList.forEach {
                it.apply { isSelected = true }
            }
            actionModeSelectedUsersAmount.value?.let {
                actionModeSelectedUsersAmount.postValue(usersList.size + it)
            }
        }
        pageLoad.postValue(networkState)
    }

    fun changeAllUsersSelection(isAllSelected: Boolean) {
        // Only items already loaded are flagged, so the posted count is the loaded size rather
        // than the server total.
        users.value?.forEach {
            it.apply { isSelected = isAllSelected }
        }
        isSelectAllModeActivated.postValue(isAllSelected)
        isNoOneUserSelected.postValue(!isAllSelected)
        actionModeSelectedUsersAmount.postValue(if (isAllSelected) users.value?.size else 0)
    }

    /**
     * Invalidate the data source of the current paged list
     */
    fun invalidateDataSource() {
        users.value?.dataSource?.invalidate()
    }

    /**
     * Action button is clicked
     * List of selected users passed
     */
    fun onActionButtonClick() {
        users.value
            ?.filter { it.isSelected }
            ?.let { selectedUsersForAction.value = LiveDataEvent(it) }
    }

    /**
     * On action on users was failed
     */
    fun onActionFail(users: List<String>, throwable: Throwable) {
        // The closure clears itself before re-running the action, so a later retry click does
        // nothing unless a new failure stores another closure.
        lastFailedRequest = {
            lastFailedRequest = null
            performActionOnUsers(users)
        }
        usersLoad.value = NetworkState.error(throwable)
    }

    /**
     * Action on users was success
     * _actionOnUsersSuccess_ will notify the view controller about it
     * and provide a list of all successfully changed users
     */
    fun onActionSuccess() {
        val successfullyChangedUsersMap = mutableMapOf<Int, U>()
        users.value?.let { list ->
            for (i in list.size - 1 downTo 0) {
                val u = list[i]!!
                if (u.isSelected) {
                    toggleUserSelection(u, i)
                    successfullyChangedUsersMap[i] = u
                    sourceFactory.usersPagesCache.remove(i)
                }
            }
            list.dataSource.invalidate()
        }

        actionOnUsersSuccess.value = successfullyChangedUsersMap
        usersLoad.value = NetworkState.SUCCESS
    }

    fun onFinishActionMode() {
        // Deselection goes through toggleUserSelection, which forces actionModeVisibility to true.
        // Action mode is therefore hidden only after the loop finishes.
        users.value?.forEachIndexed { i, it ->
            if (it.isSelected) {
                it?.let { user -> toggleUserSelection(user, i) }
            }
        }
        actionModeVisibility.value = false
    }

    fun onRefresh() {
        actionModeVisibility.value = false
        actionModeSelectedUsersAmount.value = 0
        // Pending Rx subscriptions are cancelled before the cache is cleared and the list is
        // reloaded.
        disposables.clear()
        sourceFactory.usersPagesCache.clear()
        this.invalidateDataSource()
    }

    fun onRetryClicked() {
        lastFailedRequest?.invoke()
    }

    /**
     * The retry only happens when the current data source implements Retryable. Otherwise the call
     * is a no-op.
     */
    fun onRetryLoadPage() {
        (users.value?.dataSource as? Retryable)?.retry()
    }

    /**
     * Undo action
     * If fails we have to show an appropriate state
     */
    fun onUndoUsersActionFail(usersMap: Map<Int, U>, throwable: Throwable) {
        // Unlike the action retry, this one also resets the failure LiveData to null before
        // calling undoAction again.
        lastFailedRequest = {
            actionOnUsersFailed.value = null
            lastFailedRequest = null
            undoAction(usersMap)
        }
        actionOnUsersFailed.value = throwable
    }

    /**
     * Callback of the user click
     * If we are in the ActionMode we allow user to select multiple users
     * Otherwise notify view controller about it
     */
    open fun onUserClick(user: U, position: Int) {
        if (actionModeVisibility.value == true) {
            toggleUserSelection(user, position)
        } else {
            handleUserClickWithoutActionMode.value = user
        }
    }

    /**
     * Callback of the user longClick
     * If we are not in the ActionMode yet, turn it on and select the user
     */
    fun onUserLongClick(user: U, position: Int) {
        // A long click only enters action mode. During action mode it neither selects nor
        // deselects anything.
        if (actionModeVisibility.value != true) {
            actionModeVisibility.value = true
            toggleUserSelection(user, position)
        }
    }

    /**
     * Perform some action on all selected users
     * Selected users passed as an argument
     */
    fun performActionOnSelectedUsers() {
        // This returns without acting when the list is not loaded yet or when nothing is selected.
        val selectedUsersIds = users.value
            ?.filter { it.isSelected }
            ?.map { it.id } ?: return
        if (selectedUsersIds.isNotEmpty()) {
            performActionOnUsers(selectedUsersIds)
        }
    }

    fun toggleUserSelection(user: U, position: Int) {
        user.isSelected = !user.isSelected
        updateUsersListener?.invoke(user, position)

        // A missing counter counts as 0, then moves by one in the direction of the new flag. For
        // example, 2 selected plus one more gives 3.
        actionModeSelectedUsersAmount.value = (actionModeSelectedUsersAmount.value ?: 0).let {
            it + if (user.isSelected) 1 else -1
        }

        when {
            actionModeSelectedUsersAmount.value == 0 -> {
                isSelectAllModeActivated.value = false
                isNoOneUserSelected.value = true
            }
            // The counter is compared to the loaded list size. For example, 20 loaded and 20
            // selected switches on select-all.
            actionModeSelectedUsersAmount.value == users.value?.size -> {
                isSelectAllModeActivated.value = true
                isNoOneUserSelected.value = false
            }
            else -> {
                isSelectAllModeActivated.value = false
                isNoOneUserSelected.value = false
            }
        }

        // Any toggle, including one from a plain click path, keeps action mode shown.
        if (actionModeVisibility.value != true) {
            actionModeVisibility.value = true
        }
    }

    private fun getContentState(initLoadState: NetworkState?, pagedList: PagedList<U>?): UsersListContentState {
        // A null state, meaning no initial load has been reported yet, falls through to LOADING.
        return when(initLoadState?.status) {
            NetworkState.Status.LOADING -> UsersListContentState.LOADING
            NetworkState.Status.CANCELED -> UsersListContentState.NO_LOADING
            NetworkState.Status.FAILED -> getErrorContentState(initLoadState?.error)
            NetworkState.Status.SUCCESS -> getPagedListContentState(pagedList)
            else -> UsersListContentState.LOADING
        }
    }

    private fun getErrorContentState(error: Throwable?): UsersListContentState {
        appSpecifics.isDebugging()
        return when {
            error == null -> UsersListContentState.ERROR
            // Network exceptions and ConnectionFailedException both map to the no-internet state.
            // Any other error, or a missing one, maps to the generic error.
            error.isNetworkException() || error is ConnectionFailedException -> UsersListContentState.ERROR_NO_INTERNET
            else -> UsersListContentState.ERROR
        }
    }

    private fun getPagedListContentState(pagedList: PagedList<U>?): UsersListContentState {
        return when {
            pagedList == null -> UsersListContentState.LOADING
            // An empty result counts as empty data only when no search filter is set. Otherwise it
            // is an empty search.
            pagedList.isEmpty() -> if (searchFilter.isEmpty()) UsersListContentState.EMPTY_DATA else UsersListContentState.EMPTY_SEARCH_DATA
            else -> UsersListContentState.CONTENT
        }
    }

    companion object {
        private const val TAG = "AbsUsersListViewModel"
        /**
         * This value is used both as the page size and as the initial load hint.
         */
        private const val PAGE_SIZE = 20
    }
}
