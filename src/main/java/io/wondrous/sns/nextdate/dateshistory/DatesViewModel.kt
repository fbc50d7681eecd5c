/*
 * Drives the dates history screen: a cached paged list of dates from a DatesDataSource.Factory,
 * plus flags from config exposed as LiveData streams. Deleting a date calls the repository, then
 * removes the matching entry from the factory cache, posts that user's full name as a one-off
 * event and invalidates the current data source. Favorite changes are pushed into a subject and
 * only run a follow call while someone subscribes to userFavorited.
 */
package io.wondrous.sns.nextdate.dateshistory

import com.meetme.utils.rxjava.plusAssign
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nextdate.DatesDataSource
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.util.SingleEventLiveData
import javax.inject.Inject

open class DatesViewModel @Inject constructor(
    private val repository: NextDateRepository,
    private val rxTransformer: RxSchedulers,
    private val snsProfileRepository: SnsProfileRepository,
    configRepository: ConfigRepository,
    features: SnsFeatures
) : CachedPaginationViewModel<SnsDateData, DatesDataSource.Factory>(DatesDataSource.Factory(repository)) {

    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()

    /**
     * Emits Unit only when the toggle ended in a follow, so unfollows produce nothing. Results
     * pushed before anyone subscribes are dropped by the PublishSubject, and no follow call runs
     * for them.
     */
    open val userFavorited: Observable<Unit> = favoriteChangeSubject
        .flatMap(::favoriteUser)
        .filter { it }
        .map { }

    open val videoCallFeatureEnabled = configRepository.videoCallingConfig
        .map { videoCallingConfig ->
            videoCallingConfig.enabled && features.isActive(SnsFeature.VIDEO_CALL)
        }
        .subscribeOn(Schedulers.io())
        .toLiveDataStream()

    open val deleteDateEnabled = configRepository.nextDateConfig
        .map { it.isDeleteDateEnabled }
        .subscribeOn(Schedulers.io())
        .toLiveDataStream()

    /**
     * replay(1) with refCount shares one upstream subscription and the latest LiveConfig among all
     * current subscribers of renderConfig.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
        .replay(1)
        .refCount()
        .subscribeOn(Schedulers.io())

    open val renderConfig: Observable<UserRenderConfig> = liveConfig.map {
        UserRenderConfig(
            it.isVipBadgeEnabled,
            it.isTopGifterBadgeEnabled
        )
    }

    private val _deleteDateSuccess = SingleEventLiveData()
    @Suppress("UNCHECKED_CAST")
    open val deleteDateSuccess: LiveData<String> = _deleteDateSuccess as LiveData<String>

    private val _deleteDateError = SingleEventLiveData()
    @Suppress("UNCHECKED_CAST")
    open val deleteDateError: LiveData<Throwable?> = _deleteDateError as LiveData<Throwable?>

    /**
     * Errors go to deleteDateError, and the cache and list stay unchanged; only success reaches
     * onDeleteSuccess. The subscription is kept in disposables.
     */
    open fun deleteDate(userId: String) {
        val disposable = repository.deleteDate(userId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(
                { onDeleteSuccess(userId) },
                { _deleteDateError.value = it }
            )

        disposables += disposable
    }

    private fun favoriteUser(result: UserProfileResult): Observable<Boolean> {
        // Favoriting toggles the current follow state
        val shouldFavorite = !result.following
        val tmgUserId = result.tmgUserId

        // After the follow call completes, the chain maps to shouldFavorite. For example,
        // following = true gives shouldFavorite = false, which userFavorited then filters out.
        return snsProfileRepository.follow(tmgUserId, shouldFavorite, result.sourceTag, null)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
            .toResult()
            .success()
            .map { shouldFavorite }
    }

    private fun onDeleteSuccess(userId: String) {
        // With no cache, it returns before the invalidate, so nothing is removed or reloaded.
        val cache = sourceFactory.cache.get()
            ?: return

        // Only the first entry with a matching userId is removed, and the break stops the loop
        // from going on over a list it just shrank. With no match, no success event is posted, but
        // the source is still invalidated.
        for ((index, date) in cache.withIndex()) {
            val userInfo = date.userInfo
            if (userInfo.userId == userId) {
                sourceFactory.cache.remove(index)
                _deleteDateSuccess.value = userInfo.fullName
                break
            }
        }

        // Invalidating the paging DataSource makes the paged list load again, so the removed date
        // drops out of the shown list.
        data.value?.dataSource?.invalidate()
    }

    open fun onFavoriteChange(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }
}
