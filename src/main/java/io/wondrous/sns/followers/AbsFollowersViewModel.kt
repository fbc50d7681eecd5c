package io.wondrous.sns.followers

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.NetworkState
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.favorites.AbsFavoritesDataSource
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.userslist.UsersListContentState
import io.wondrous.sns.util.extensions.isNetworkException

/**
 * A paged list of followed or following users, with search, refresh and the follow toggles made
 * on a user's profile. A click on a user opens the host app's profile where the config allows it,
 * else the mini profile.
 */
abstract class AbsFollowersViewModel(
    configRepository: ConfigRepository,
    protected val followRepository: FollowRepository,
    protected val sourceFactory: AbsFavoritesDataSource.Factory<SnsFollowersUserListItem>
) : RxViewModel() {

    private val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /** The first page's state, and whether that page was empty. */
    private val initialLoadSubject = BehaviorSubject.create<Pair<NetworkState, Boolean>>()

    private val refreshSubject = PublishSubject.create<Unit>()

    private val showProfileSubject = PublishSubject.create<SnsUserDetails>()

    val usersData: LiveData<PagedList<SnsFollowersUserListItem>>

    /** Emits when the list is to be loaded anew; the screen invalidates its list's data source. */
    val refreshData: Observable<Unit> = refreshSubject

    private val profileClicks: Observable<Pair<SnsUserDetails, Boolean>> = showProfileSubject
        .withLatestFrom(liveConfig) { details, config -> details to config.isHostAppProfileEnabled }
        .share()

    val showHostAppProfile: Observable<SnsUserDetails> = profileClicks
        .filter { (_, hostAppProfile) -> hostAppProfile }
        .map { (details, _) -> details }

    val showMiniProfile: Observable<SnsUserDetails> = profileClicks
        .filter { (_, hostAppProfile) -> !hostAppProfile }
        .map { (details, _) -> details }

    val renderConfig: Observable<UserRenderConfig> = liveConfig
        .map { UserRenderConfig(it.isHideIfNotEnoughDataEnabled) }

    val contentState: Observable<UsersListContentState> = initialLoadSubject
        .map { (state, isEmpty) -> getContentState(state, isEmpty) }
        .filter { it != UsersListContentState.ERROR && it != UsersListContentState.ERROR_NO_INTERNET }

    /** Emits on a failed first page: true when the network failed. */
    val error: Observable<Boolean> = initialLoadSubject
        .filter { (state, _) -> state.status == NetworkState.Status.FAILED }
        .map { (state, _) -> state.error.let { it != null && (it.isNetworkException() || it is ConnectionFailedException) } }

    /** Search is offered once the unfiltered list has loaded some users. */
    val searchFavoriteEnabled: Observable<Boolean> = initialLoadSubject
        .filter { (state, _) -> state.status == NetworkState.Status.SUCCESS && sourceFactory.query.isNullOrEmpty() }
        .map { (_, isEmpty) -> !isEmpty }

    init {
        sourceFactory.addInitialLoadListener { state, isEmpty -> initialLoadSubject.onNext(state to isEmpty) }

        val pagedConfig = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        usersData = LivePagedListBuilder(sourceFactory, pagedConfig).build()
    }

    /** Drops the cached pages and asks for the list anew. */
    fun requestRefresh() {
        sourceFactory.usersPagesCache.clear()
        refreshSubject.onNext(Unit)
    }

    fun onSearch(query: String) {
        if (query != sourceFactory.query.orEmpty()) {
            sourceFactory.query = query
            requestRefresh()
        }
    }

    /**
     * Applies a follow toggle made on the user's profile: [following] is the state before the
     * toggle, so a followed user is unfollowed and an unfollowed one followed. The list is
     * loaded anew once the change is made.
     */
    fun changeFollowingStatus(tmgUserId: String, following: Boolean, sourceTag: String?) {
        val change = if (following) {
            followRepository.unfollowUser(tmgUserId).ignoreElement()
        } else {
            followRepository.followUser(tmgUserId, sourceTag, null).ignoreElement()
        }
        addDisposable(
            change.subscribeOn(Schedulers.io())
                .subscribe({ requestRefresh() }, { requestRefresh() })
        )
    }

    fun showProfile(userDetails: SnsUserDetails) {
        showProfileSubject.onNext(userDetails)
    }

    private fun getContentState(state: NetworkState, isEmpty: Boolean): UsersListContentState =
        when (state.status) {
            NetworkState.Status.LOADING -> UsersListContentState.LOADING
            NetworkState.Status.CANCELED -> UsersListContentState.NO_LOADING
            NetworkState.Status.FAILED -> UsersListContentState.ERROR
            NetworkState.Status.SUCCESS -> when {
                !isEmpty -> UsersListContentState.CONTENT
                sourceFactory.query.isNullOrEmpty() -> UsersListContentState.EMPTY_DATA
                else -> UsersListContentState.EMPTY_SEARCH_DATA
            }
        }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
