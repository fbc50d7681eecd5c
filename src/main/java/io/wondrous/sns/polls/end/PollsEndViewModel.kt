package io.wondrous.sns.polls.end

import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PollsRepository
import javax.inject.Inject

/**
 * Ends the streamer's running poll.
 */
class PollsEndViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    configRepository: ConfigRepository
) : RxViewModel() {

    /**
     * A failed call is retried up to [PollsRepository.MAX_RETRY] times; nothing is reported back.
     */
    fun endPoll(pollId: String) {
        addDisposable(pollsRepository.endPoll(pollId)
            .retry(PollsRepository.MAX_RETRY)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
    }
}
