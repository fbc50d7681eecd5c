package io.wondrous.sns.challenges.realtime.overlayservice

import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.data.realtime.RealtimeMessage
import java.util.ArrayDeque

/**
 * The current user's challenge messages, one toast at a time: a message that arrives while a
 * toast is shown waits until [messageDismissed].
 */
class ChallengesOverlayServiceViewModel(
    repository: ChallengesRepository,
    profileRepository: ProfileRepository
) : RxViewModel() {

    private val pending = ArrayDeque<RealtimeMessage>()
    private var showing = false

    private val progressSubject = PublishSubject.create<ChallengesProgressChangedMessage>()
    private val completedSubject = PublishSubject.create<ChallengeCompletedMessage>()
    private val claimSucceedSubject = PublishSubject.create<String>()
    private val claimFailedSubject = PublishSubject.create<Throwable>()

    val progressChanged: Observable<ChallengesProgressChangedMessage> = progressSubject
    val challengeCompleted: Observable<ChallengeCompletedMessage> = completedSubject

    /** The id of each challenge whose prize was claimed. */
    val claimSucceed: Observable<String> = claimSucceedSubject

    /** Each failed prize claim. */
    val claimFailed: Observable<Throwable> = claimFailedSubject

    init {
        profileRepository.getCurrentUser()
            .flatMapPublisher { user ->
                // keep resubscribing to the event stream after errors
                repository.getUserEvents(user.objectId).retry { throwable: Throwable ->
                    Log.e("ChallengesOverlayVM", "Challenge events stream failed", throwable)
                    true
                }
            }
            .map { it as RealtimeMessage }
            .filter { it is ChallengesProgressChangedMessage || it is ChallengeCompletedMessage }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ enqueue(it) }, { Log.e("ChallengesOverlayVM", "Challenge events stream failed", it) })
            .register()
    }

    private fun enqueue(message: RealtimeMessage) {
        pending.add(message)
        if (!showing) showNext()
    }

    private fun showNext() {
        val next = pending.poll()
        showing = next != null
        when (next) {
            is ChallengesProgressChangedMessage -> progressSubject.onNext(next)
            is ChallengeCompletedMessage -> completedSubject.onNext(next)
        }
    }

    /** The shown toast went away: the next waiting message, if any, is shown. */
    fun messageDismissed() {
        showNext()
    }

    /**
     * The challenges data offers no prize claim, so every claim is reported as failed.
     */
    fun handleClaimPrizeClick(challengeId: String) {
        claimFailedSubject.onNext(UnsupportedOperationException("No prize claim for challenge $challengeId"))
    }
}
