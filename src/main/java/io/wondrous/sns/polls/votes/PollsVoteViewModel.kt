package io.wondrous.sns.polls.votes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.polls.widget.SnsPollWidget
import javax.inject.Inject

/**
 * Sends the viewer's votes in the running poll.
 */
class PollsVoteViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    private val rxTransformer: RxTransformer,
    economyManager: SnsEconomyManager,
    hostEconomy: SnsHostEconomy
) : RxViewModel() {

    private val _sendVoteError = MutableLiveData<Throwable>()

    /** The error of the last vote that could not be sent. */
    val sendVoteError: LiveData<Throwable> = _sendVoteError

    /**
     * Buys one vote for [option] with the poll's vote product: the product is the one priced at the
     * poll's diamonds per vote. The options are numbered in the order of the poll widget.
     */
    fun sendVote(poll: Poll, option: SnsPollWidget.VoteOption) {
        addDisposable(pollsRepository.getProductByDiamonds(poll.diamondsPerVote.toFloat())
            .flatMap { product -> pollsRepository.sendVote(poll.id, option.ordinal, product.productId) }
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ }, { _sendVoteError.value = it }))
    }
}
