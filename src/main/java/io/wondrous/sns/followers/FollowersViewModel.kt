package io.wondrous.sns.followers

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.model.SnsFollowerBlast
import javax.inject.Inject

/**
 * The broadcast's followers blast: a tap on the favorite blast header asks the follow repository
 * whether a blast can be sent, and the answer or its error is emitted for the screen's dialogs.
 */
class FollowersViewModel @Inject constructor(
    private val followRepository: FollowRepository
) : RxViewModel() {

    private val followerBlastResponseSubject = PublishSubject.create<SnsFollowerBlast>()
    val followerBlastResponse: Observable<SnsFollowerBlast> = followerBlastResponseSubject

    private val followerBlastErrorSubject = PublishSubject.create<Throwable>()
    val followerBlastError: Observable<Throwable> = followerBlastErrorSubject

    fun onFavoriteBlastHeaderClick() {
        addDisposable(
            followRepository.canSendFollowersBlast()
                .subscribeOn(Schedulers.io())
                .subscribe(followerBlastResponseSubject::onNext, followerBlastErrorSubject::onNext)
        )
    }
}
