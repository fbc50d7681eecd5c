/*
 * Drives a shoutout compose screen through RxJava streams. The trimmed input length is checked
 * against the configured minimum to enable the send button. Each click pushes the message into a
 * subject that is switch-mapped into a repository send, and the outcome is split into success and
 * error streams. The balance result is replayed so its success and error views share one upstream.
 * From construction, each successful send is paired with the latest loaded broadcast and reported
 * to the tracker, with that subscription held in the view model's disposables.
 */
package io.wondrous.sns.chat.shoutouts

import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.onErrorComplete
import com.meetme.utils.rxjava.plusAssign
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.chat.ShoutoutBalanceUseCase
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ShoutoutsRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.ShoutoutsConfig
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.tracking.BroadcastTracker
import javax.inject.Inject
import javax.inject.Named
import sns.rxjava.log.logOnNext

class ShoutoutsViewModel @Inject constructor(
        @param:Named("broadcastId") private val broadcastId: String,
        configRepository: ConfigRepository,
        videoRepository: VideoRepository,
        private val shoutoutsRepository: ShoutoutsRepository,
        private val broadcastTracker: BroadcastTracker,
        shoutoutBalanceUseCase: ShoutoutBalanceUseCase
) : RxViewModel() {

    private val shoutoutSendSelectedSubject = PublishSubject.create<String>()

    private val shoutoutsConfig: Observable<ShoutoutsConfig> = configRepository.liveConfig
            .map { it.shoutoutsConfig }
            .subscribeOn(Schedulers.io())

    private val shoutoutMaxCharacters = shoutoutsConfig
            .map {
                it.maxCharacterCount
            }

    /**
     * replay(1).refCount() lets the success and error views share one balance subscription, and a
     * late subscriber gets the last result at once. When every subscriber leaves, the upstream is
     * disposed.
     */
    private val shoutoutsBalanceResult: Observable<Result<Long>> = shoutoutBalanceUseCase.balance.toResult().replay(1).refCount()

    private val shoutoutsBalance = shoutoutsBalanceResult.success()

    private val shoutoutsBalanceError = shoutoutsBalanceResult.error()

    private val editTextChangedSubject: Subject<Int> = PublishSubject.create()

    /**
     * A length only counts once the config has emitted a minimum, because withLatestFrom drops
     * earlier lengths. Example with minimum 3: " ab " trims to 2 and gives false, "abc" gives
     * true, and a later "abcd" repeats true, so distinctUntilChanged suppresses it.
     */
    private val sendButtonEnabled = editTextChangedSubject
            .withLatestFrom(shoutoutsConfig.map { it.minCharacterCount },
                    BiFunction<Int, Int, Boolean> { length, minLength -> length >= minLength })
            .distinctUntilChanged()

    fun afterInputChanged(input: CharSequence?) {
        // Null input counts as length 0.
        editTextChangedSubject.onNext(input?.trim()?.length ?: 0)
    }

    /**
     * switchMapSingle drops the outcome of a send still in flight when a newer click arrives.
     * share() makes the tracking subscription and the UI views reuse one send per click instead of
     * sending once per subscriber.
     */
    private val shoutoutSentResult: Observable<Result<String>> = shoutoutSendSelectedSubject.switchMapSingle { message ->
                shoutoutsRepository.sendShoutout(message, broadcastId).map { message }.toResult()
            }
            .share()

    private val shoutoutSent = shoutoutSentResult.success()

    private val shoutoutSendError = shoutoutSentResult.error()

    /**
     * If loading the broadcast fails, the stream ends without a value, so the tracking pipeline
     * below never pairs a send with a broadcast.
     */
    private val currentBroadcast = videoRepository.getBroadcast(broadcastId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .onErrorComplete()

    init {
        // Sends that succeed before the broadcast has loaded are not tracked, because
        // withLatestFrom has no broadcast to pair them with yet.
        disposables += shoutoutSentResult.success()
                .withLatestFrom(currentBroadcast, BiFunction<String, SnsVideo, BroadcastTracker> { mess, broadcast ->
                    broadcastTracker.onChatMessageSent(broadcast, mess)
                })
                .logOnNext(TAG) { "Tracked sent shoutout" }
                .subscribe()
    }

    fun getSendButtonEnabled(): Observable<Boolean> {
        return sendButtonEnabled
    }

    fun getShoutoutMaxCharacters(): Observable<Int> {
        return shoutoutMaxCharacters
    }

    fun getShoutoutSendError(): Observable<Throwable> {
        return shoutoutSendError
    }

    fun getShoutoutSent(): Observable<String> {
        return shoutoutSent
    }

    fun getShoutoutsBalance(): Observable<Long> {
        return shoutoutsBalance
    }

    fun getShoutoutsBalanceError(): Observable<Throwable> {
        return shoutoutsBalanceError
    }

    /**
     * Sends start as soon as the view model is built, because init already subscribes to the send
     * pipeline. UI subscribers are not needed for a send to happen.
     */
    fun onSendShoutoutButtonClicked(message: String) {
        shoutoutSendSelectedSubject.onNext(message)
    }

    companion object {
        const val TAG = "ShoutoutsViewModel"
    }

}
