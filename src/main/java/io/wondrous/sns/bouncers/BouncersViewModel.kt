/*
 * Drives the bouncers list on top of the shared users-list view model, using BouncersDataSource
 * for pages. Removing sends all selected ids in one call. Undo adds each user back one at a time,
 * then restores them into the page cache and reloads. Clicks outside selection mode are paired
 * with the latest bouncers config, which picks between the mini profile and the full profile
 * stream.
 */
package io.wondrous.sns.bouncers

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.userslist.AbsUsersListViewModel

/**
 * The current user's bouncers: removing several at once (with an undo that adds them back), and a
 * click on one opening the profile the bouncers config asks for.
 */
class BouncersViewModel(
    private val bouncerRepository: BouncerRepository,
    profileRepository: ProfileRepository,
    followRepository: FollowRepository,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer,
    private val tracker: SnsTracker,
    appSpecifics: SnsAppSpecifics
) : AbsUsersListViewModel<SnsBouncerUserListItem>(
    appSpecifics,
    configRepository,
    BouncersDataSource.Factory(profileRepository, bouncerRepository)
) {

    /**
     * Feeds openOnUserClick; only onUserClick pushes into it.
     */
    private val userClicks = PublishSubject.create<SnsBouncerUserListItem>()

    /** Clicks made before the config has come are dropped. */
    private val openOnUserClick: Observable<OpenOnUserClickData> = userClicks
        .withLatestFrom(
            configRepository.liveConfig
                .subscribeOn(Schedulers.io())
                .map { it.bouncersConfig.clickOnUserDisplay }
        ) { user, display -> OpenOnUserClickData(user, display) }
        .share()

    /**
     * Both streams below read the shared click stream, so one config subscription serves both; a
     * click with any other display value reaches neither.
     */
    val openMiniProfile: Observable<SnsBouncerUserListItem> = openOnUserClick
        .filter { it.profileToDisplay == ClickOnUserDisplay.OPEN_MINI_PROFILE }
        .map { it.user }

    val openProfile: Observable<SnsBouncerUserListItem> = openOnUserClick
        .filter { it.profileToDisplay == ClickOnUserDisplay.OPEN_PROFILE }
        .map { it.user }

    override fun performActionOnUsers(selectedUserIds: List<String>) {
        disposables.add(
            bouncerRepository.removeBouncers(selectedUserIds, null)
                .compose(rxTransformer.composeSingleSchedulers<Boolean>())
                .subscribe({ removed ->
                    if (removed) {
                        // Tracked only when the server reports that the removal happened; success
                        // handling runs either way.
                        tracker.track(TrackingEvent.REMOVE_BOUNCER)
                    }
                    onActionSuccess()
                }, { error -> onActionFail(selectedUserIds, error) })
        )
    }

    /** Adds the removed bouncers back, each at the position it had. */
    override fun undoAction(users: Map<Int, SnsBouncerUserListItem>) {
        // concatMapSingle adds the users one after another; if any add fails, the cache is left as
        // is and the failure handler gets all the users.
        disposables.add(
            Observable.fromIterable(users.values)
                .concatMapSingle { bouncerRepository.addBouncer(it.id, null) }
                .toList()
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({
                    // Sorting by position inserts lower positions first, so each later index
                    // counts the items already put back; for example, users at 2 and 5 land at 2,
                    // then at 5.
                    for ((position, user) in users.toSortedMap()) {
                        sourceFactory.usersPagesCache.add(position, user)
                    }
                    // Reloads the list so that it picks up the restored cache.
                    invalidateDataSource()
                }, { error -> onUndoUsersActionFail(users, error) })
        )
    }

    /** In the selection the click selects; else it opens the user's profile. */
    override fun onUserClick(user: SnsBouncerUserListItem, position: Int) {
        // A null selection-mode value counts as not being in selection.
        if (actionModeVisibility.value == true) {
            toggleUserSelection(user, position)
        } else {
            userClicks.onNext(user)
        }
    }
}
