/*
 * Supplies a paged list of new fans for one broadcast, along with follow handling and a location
 * setting. Assigning broadcastId reloads paging for that id, and onFavoriteChange feeds the
 * subject that userFavorited turns into follow calls.
 */
package io.wondrous.sns.streamhistory.newfans

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.FollowUserUseCase
import io.wondrous.sns.streamhistory.StreamNewFansDataSource
import javax.inject.Inject

open class StreamNewFansViewModel @Inject constructor(
    repository: StreamHistoryRepository,
    private val configRepository: ConfigRepository,
    private val followUserUseCase: FollowUserUseCase
) : PaginationViewModel<SnsStreamNewFanData, StreamNewFansDataSource.Factory>(StreamNewFansDataSource.Factory(repository)) {

    open var broadcastId: String = ""
        set(value) {
            field = value
            sourceFactory.setBroadcastId(field)
            // Invalidating makes the pager build a fresh source from the factory, which now holds
            // the new id. If no list is loaded yet, nothing is reloaded.
            data.value?.dataSource?.let { dataSource ->
                dataSource.invalidate()
            }
        }

    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()

    /**
     * Emits once for each pushed result whose follow call yields true. Because the subject is a
     * PublishSubject, results pushed before any subscription are lost.
     */
    open val userFavorited: Observable<Unit> = favoriteChangeSubject
        .flatMap { followUserUseCase(it) }
        .filter { it }
        .map { }

    /**
     * Each read builds a new stream that emits one value and then completes. A config error yields
     * false.
     */
    open val locationDisplayEnabled: Observable<Boolean>
        get() =
            configRepository.liveConfig
                .map {
                    it.isLocationDisplayEnabled
                }
                .onErrorReturn {
                    false
                }
                .take(1)
                .subscribeOn(Schedulers.io())

    open fun onFavoriteChange(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }
}
