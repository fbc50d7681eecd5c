/*
 * Pages one broadcast's top gifters through a data source factory, passes follow results to a use
 * case, and exposes the location-display flag. broadcastId must be set before paging starts.
 */
package io.wondrous.sns.streamhistory.topgifters

import io.reactivex.Observable
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.FollowUserUseCase
import io.wondrous.sns.streamhistory.StreamTopGiftersDataSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

open class StreamTopGiftersViewModel @Inject constructor(
    repository: StreamHistoryRepository,
    private val configRepository: ConfigRepository,
    private val followUserUseCase: FollowUserUseCase
) : PaginationViewModel<SnsTopGifter, StreamTopGiftersDataSource.Factory>(StreamTopGiftersDataSource.Factory(repository)) {

    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()
    /**
     * Results sent before anything subscribes are lost; each later one runs the use case, and only
     * true outcomes pass, as Unit.
     */
    val userFavorited: Observable<Unit> = favoriteChangeSubject
        .flatMap { followUserUseCase(it) }
        .filter { it }
        .map { }

    fun onFavoriteChange(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }

    var broadcastId: String = ""
        set(value) {
            field = value
            // Every assignment is forwarded to the source factory.
            sourceFactory.setBroadcastId(value)
        }

    /**
     * Each read builds a new stream that gives one value on the io scheduler, false if config
     * loading fails.
     */
    val locationDisplayEnabled: Observable<Boolean>
        get() = configRepository.liveConfig.map { it.isLocationDisplayEnabled }
                .onErrorReturn { false }
                .take(1)
                .subscribeOn(Schedulers.io())
}
