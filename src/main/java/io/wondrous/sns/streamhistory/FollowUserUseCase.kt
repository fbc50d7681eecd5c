package io.wondrous.sns.streamhistory

import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.profileresult.UserProfileResult
import javax.inject.Inject

/**
 * Toggles the follow state that a profile result carries.
 */
class FollowUserUseCase @Inject constructor(
    private val profileRepository: SnsProfileRepository
) {

    /**
     * Emits the new follow state once the call succeeds; a failed call emits nothing.
     */
    operator fun invoke(result: UserProfileResult): Observable<Boolean> {
        val shouldFollow = !result.following
        return profileRepository.follow(result.tmgUserId, shouldFollow, result.sourceTag, null)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
            .toResult()
            .success()
            .map { shouldFollow }
    }
}
