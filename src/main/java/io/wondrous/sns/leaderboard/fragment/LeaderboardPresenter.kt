/*
 * Loads a leaderboard into the view one page at a time and handles the rows' profile, follow and
 * banner actions. A board is loaded only after onTimeSliceChanged stores a slice; until then
 * refreshes and page requests do nothing. Sources are read on the io scheduler and their results
 * reach the view on the main thread. Page loads live in pageDisposables, which a new first page
 * clears, while profile and follow calls live in disposables; onViewDetached clears both.
 * nextOffset and isLoading, both set only on the main thread, decide whether onPaginate may start
 * another page.
 */
package io.wondrous.sns.leaderboard.fragment

import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import javax.inject.Inject

/**
 * Loads the rows of the selected time slice from the model's source page by page and hands them to
 * the view.
 */
class LeaderboardPresenter @Inject constructor(
    private val view: LeaderboardMvp.View,
    private val model: LeaderboardModel
) : LeaderboardMvp.Presenter {

    /**
     * Profile and follow calls; a refresh leaves them running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Page loads only, so that a new first page can cancel the pages of the old slice or the old
     * list before their rows are added.
     */
    private val pageDisposables = CompositeDisposable()

    /**
     * Null until the first onTimeSliceChanged; both loaders return early while it is null.
     */
    private var slice: LeaderboardSlice? = null

    /** The offset of the next page; null when the last page is loaded. */
    private var nextOffset: Int? = null

    /**
     * Set before a load subscribes and reset in doFinally, which also runs when the load is
     * disposed.
     */
    private var isLoading = false

    override fun onTimeSliceChanged(slice: LeaderboardSlice) {
        this.slice = slice
        loadFirstPage()
    }

    override fun onRefreshTriggered() {
        loadFirstPage()
    }

    private fun loadFirstPage() {
        val slice = slice ?: return
        view.showLoadingState()
        // Clearing first runs the old load's doFinally, which resets isLoading; setting it to true
        // afterwards keeps the flag right for the new load.
        pageDisposables.clear()
        isLoading = true
        pageDisposables.add(
            model.source.getLeaders(slice, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .subscribe({ (items, next) ->
                    nextOffset = next
                    // An empty first page still stores its next offset, but the view shows the
                    // empty state instead of rows.
                    if (items.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.setLeaders(items)
                        view.showDataState()
                        view.scrollToTheTop()
                    }
                }, {
                    view.showErrorState()
                })
        )
    }

    override fun onPaginate(result: ObservableEmitter<Void>): Boolean {
        val slice = slice
        val offset = nextOffset
        // False means nothing was started and result is left untouched: no slice yet, the last
        // page already loaded, or a load still running. For example, after a first page that
        // answered next = 20, this loads from offset 20.
        if (slice == null || offset == null || isLoading) {
            return false
        }
        isLoading = true
        // doOnDispose completes result when a refresh or detach cancels this page, so the caller
        // does not wait forever.
        pageDisposables.add(
            model.source.getLeaders(slice, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .doOnDispose { result.onComplete() }
                .subscribe({ (items, next) ->
                    nextOffset = next
                    // Rows are appended; a null next offset makes later calls return false.
                    view.addLeaders(items)
                    result.onComplete()
                }, {
                    result.onError(it)
                })
        )
        return true
    }

    override fun onUserSelected(clickedUser: LeaderboardItem.Item, allUsers: List<LeaderboardItem>) {
        // Only users of rows the source has already loaded can be opened; any other id does
        // nothing.
        val details = model.source.getUserDetails(clickedUser.tmgUserId) ?: return
        disposables.add(
            model.profileRepository.currentUserId()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userId ->
                    view.showProfile(details, userId == clickedUser.tmgUserId)
                }, {
                    // If the current user id cannot be read, the profile opens as someone else's.
                    view.showProfile(details, false)
                })
        )
    }

    override fun followChanged(tmgUserId: String, isFollowing: Boolean, source: String) {
        disposables.add(
            model.profileRepository.follow(tmgUserId, isFollowing, source, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view gets the requested state only after the repository accepts it.
                    view.updateUserFollowedState(tmgUserId, isFollowing)
                }, {
                    // On failure the view is given back the state from before the toggle.
                    view.updateUserFollowedState(tmgUserId, !isFollowing)
                })
        )
    }

    override fun onContestBannerSelected(url: String) {
        view.navigateToModal(url)
    }

    /**
     * Cancels every pending load and call, so no result reaches a detached view.
     */
    override fun onViewDetached() {
        pageDisposables.clear()
        disposables.clear()
    }
}
