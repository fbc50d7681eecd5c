/*
 * Backs a bouncer list screen: it removes selected users as bouncers, restores them on undo, and
 * turns plain clicks into profile-open events. Clicks pass through userClickedSubject, get paired
 * with the latest click-display config, and are split into openMiniProfile and openProfile by the
 * chosen display. Removal and undo results go back to the base class through onActionSuccess,
 * onActionFail, the page cache and invalidateDataSource. Every subscription made here is added to
 * disposables.
 */
package io.wondrous.sns.bouncersV2

import com.meetme.utils.rxjava.plusAssign
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.userslist.AbsUsersListViewModel
import javax.inject.Inject

class BouncersViewModel2 @Inject constructor(
        private val bouncerRepository: BouncerRepository,
        private val tracker: SnsTracker,
        private val rxTransformer: RxTransformer,
        configRepository: ConfigRepository,
        appSpecifics: SnsAppSpecifics
) : AbsUsersListViewModel<SnsBouncerUserListItem>(appSpecifics) {

    private val userClickedSubject = PublishSubject.create<SnsBouncerUserListItem>()

    /**
     * distinctUntilChanged stops repeated config updates that carry the same display choice from
     * emitting again.
     */
    private val openOnUserClickConfig: Observable<ClickOnUserDisplay> = configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .map { it.bouncersConfig.clickOnUserDisplay }
            .distinctUntilChanged()

    /**
     * withLatestFrom drops clicks that arrive before the config has emitted once.
     * replay(1).refCount() lets both profile streams share one upstream, and while that upstream
     * stays connected a new subscriber receives the last click again.
     */
    private val openOnUserClick: Observable<OpenOnUserClickData> = userClickedSubject
            .withLatestFrom(
                    openOnUserClickConfig,
                    BiFunction<SnsBouncerUserListItem, ClickOnUserDisplay, OpenOnUserClickData> { user, config ->
                        OpenOnUserClickData(user, config)
                    }
            )
            .replay(1)
            .refCount()

    val openMiniProfile: Observable<SnsBouncerUserListItem> = openOnUserClick
            .filter { it.profileToDisplay == ClickOnUserDisplay.OPEN_MINI_PROFILE }
            .map { it.user }

    val openProfile: Observable<SnsBouncerUserListItem> = openOnUserClick
            .filter { it.profileToDisplay == ClickOnUserDisplay.OPEN_PROFILE }
            .map { it.user }

    override fun performActionOnUsers(selectedUserIds: List<String>) {
        // Passes null as the second argument. A false result skips tracking but still counts as
        // success.
        disposables += bouncerRepository.removeBouncers(selectedUserIds, null)
                .compose(rxTransformer.composeSingleSchedulers<Boolean>())
                .subscribe(Consumer<Boolean> {
                    if (it) {
                        tracker.track(TrackingEvent.REMOVE_BOUNCER)
                    }
                    onActionSuccess()
                }, Consumer<Throwable> { error ->
                    onActionFail(selectedUserIds, error)
                })
    }

    override fun undoAction(users: Map<Int, SnsBouncerUserListItem>) {
        disposables += users.values.map { it.id }
                .let {
                    // Adds each id back one at a time and merges the results without delaying
                    // errors, so the first failure ends the whole undo.
                    Flowable.fromIterable(it)
                            .flatMap({
                                bouncerRepository.addBouncer(it, null).toFlowable()
                            }, false, Flowable.bufferSize(), Flowable.bufferSize())
                            .collectInto(arrayListOf<SnsBouncer>(), { list, bouncer ->
                                list.add(bouncer)
                            })
                }
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe(Consumer<ArrayList<SnsBouncer>> {
                    // Keys are taken in ascending order, for example 2 before 5, before the data
                    // source is invalidated to reload.
                    for ((key, value) in users.toSortedMap()) {
                        sourceFactory.usersPagesCache.add(key, value)
                    }
                    invalidateDataSource()
                }, Consumer<Throwable> { error: Throwable ->
                    onUndoUsersActionFail(users, error)
                })
    }

    override fun onUserClick(user: SnsBouncerUserListItem, adapterPosition: Int) {
        // While selection mode is visible, a click toggles selection instead of opening a profile.
        // A null visibility counts as not visible.
        if (actionModeVisibility.value == true) {
            this.toggleUserSelection(user, adapterPosition)
        } else {
            userClickedSubject.onNext(user)
        }
    }
}
