/*
 * Pages the viewers of one broadcast through a data source factory built from the repository.
 * Setting broadcastId passes the id to that factory and invalidates the current data source, so
 * the paged list reloads for the new broadcast. Favorite changes go into a subject and through the
 * follow use case, and userFavorited emits only when that returns true. The location flag is read
 * once from the live config.
 */
package io.wondrous.sns.streamhistory.viewers

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.FollowUserUseCase
import io.wondrous.sns.streamhistory.StreamViewersDataSource
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class StreamViewersViewModel @Inject constructor(
    repository: StreamHistoryRepository,
    private val configRepository: ConfigRepository,
    private val followUserUseCase: FollowUserUseCase
) : PaginationViewModel<SnsViewer, StreamViewersDataSource.Factory>(StreamViewersDataSource.Factory(repository)) {

    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()

    /**
     * Each result from onFavoriteChange runs followUserUseCase, and false outcomes are dropped. A
     * PublishSubject keeps nothing, so results pushed before anyone subscribes are lost.
     */
    val userFavorited: Observable<Unit> = favoriteChangeSubject
        .flatMap { followUserUseCase.invoke(it) }
        .filter { it }
        .map { Unit }

    /**
     * Stays empty until the caller assigns a broadcast.
     */
    var broadcastId = ""
        set(value) {
            field = value
            sourceFactory.broadcastId = value
            // Reload the list for the new broadcast
            data.value?.dataSource?.invalidate()
        }

    /**
     * Takes only the first config emission. It yields false when feedPreviewFeatures is missing or
     * the config stream errors.
     */
    fun getLocationDisplayEnabled(): Observable<Boolean> {
        return configRepository.liveConfig
            .map { it.feedPreviewFeatures?.locationEnabled == true }
            .onErrorReturn { false }
            .take(1)
            .subscribeOn(Schedulers.io())
    }

    fun onFavoriteChange(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }
}
