/*
 * Keeps the live state of a running challenge for the UI and ends challenges on request. Updates
 * come from an endlessly retried user-event stream started for a broadcast's user id, and each
 * update replaces the held challenge. setChallenge swaps in a challenge but keeps the last known
 * amountReached. endChallenge retries the repository call and reports the outcome through
 * challengeCanceled.
 */
package io.wondrous.sns.challenges.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

class ChallengesViewModel @Inject constructor(
    private val challengesRepository: ChallengesRepository,
    private val rxTransformer: RxTransformer,
    private val appSpecifics: SnsAppSpecifics
) : RxViewModel() {

    companion object {
        const val TAG = "ChallengesViewModel"
    }

    private val _challengeRealtime = MutableLiveData<Challenge>()
    val challengeRealtime: LiveData<Challenge> = _challengeRealtime

    private val _challengeCanceled = MutableLiveData<Boolean>()
    val challengeCanceled: LiveData<Boolean> = _challengeCanceled

    /**
     * When both old and new are non-null, the incoming object is changed in place to carry the old
     * amountReached, so progress from realtime events survives the swap. A null clears the held
     * challenge.
     */
    fun setChallenge(challenge: Challenge?) {
        val old = _challengeRealtime.value

        if(old != null && challenge != null) {
            challenge.amountReached = old.amountReached
        }
        _challengeRealtime.value = challenge
    }

    fun endChallenge(challengeId: String) {
        // retry ending the challenge up to three times before reporting a failure
        val flowable: Flowable<Any> = challengesRepository.endChallenge(challengeId).toFlowable()
        // Each of the first three errors resubscribes, so the call runs at most four times. The
        // Completable is turned into a Flowable to apply this retry, then wrapped back into a
        // Completable below.
        val retried = flowable.retry(3L, Functions.alwaysTrue())
        ObjectHelper.requireNonNull(retried, "publisher is null")
        addDisposable(
            CompletableFromPublisher(retried)
                .compose(rxTransformer.completableSchedulers())
                .subscribe(Action {
                    // Set to true only after an end call completes, and to false once the last
                    // retry also fails.
                    _challengeCanceled.value = true
                    appSpecifics.d(TAG, "Challenge canceled.")
                }, Consumer {
                    _challengeCanceled.value = false
                    appSpecifics.logBreadcrumb(TAG, "Failed to cancel challenge.")
                })
        )
    }

    fun subscribeToChallenges(id: String) {
        addDisposable(
            challengesRepository.getUserEvents(id)
                .retry(Long.MAX_VALUE, Predicate {throwable ->
                    appSpecifics.logBreadcrumb(TAG,"Failed to ChallengeUpdate $throwable")
                    // Always true, so each error is logged and the stream resubscribed, up to
                    // Long.MAX_VALUE times; the error consumer runs only after all of those.
                    true })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Event challenges replace the held one directly, without the amountReached
                    // carry-over that setChallenge does.
                    _challengeRealtime.value = it.challenge
                }, Consumer { throwable ->
                    appSpecifics.logBreadcrumb(TAG,"Failed to ChallengeUpdate $throwable")
                })
        )
    }

    fun subscribeToChallengesMetadata(broadcast: SnsVideo?) {
        // Nothing is subscribed when the broadcast, its user details or the id is null; each call
        // with an id adds another subscription.
        broadcast?.userDetails?.tmgUserId?.let {
            subscribeToChallenges(it)
        }
    }
}
