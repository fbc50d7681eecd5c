package io.wondrous.sns.polls.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * Readies the start of a poll: loads the vote products a poll can be priced with, and starts it.
 */
class PollsStartViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    economyManager: SnsEconomyManager,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private val _catalog = MutableLiveData<LinkedHashMap<Float, PollVoteProduct>>()

    /** The vote products keyed by their price in diamonds, in the order the server gave them. */
    val catalog: LiveData<LinkedHashMap<Float, PollVoteProduct>> = _catalog

    private val _pollCreated = MutableLiveData<Int>()

    /** The server's answer to the poll the streamer started. */
    val pollCreated: LiveData<Int> = _pollCreated

    /**
     * A failed call is retried up to [PollsRepository.MAX_RETRY] times; the catalog then keeps
     * its last value.
     */
    fun fetchCatalog() {
        addDisposable(pollsRepository.getProductCatalog()
            .retry(PollsRepository.MAX_RETRY)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ _catalog.value = it }, { }))
    }

    /** Starts the poll [title] with [options] on [broadcastId]; a failed call is not reported. */
    fun createPoll(broadcastId: String, title: String, options: List<String>) {
        addDisposable(pollsRepository.createPoll(broadcastId, title, options, null, null)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ _pollCreated.value = it }, { }))
    }
}
