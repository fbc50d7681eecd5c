package io.wondrous.sns.battles.skip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.model.battles.BattleSkipResponse

/**
 * The skip dialog's state: skips a battle through the battles data and tells how it went.
 */
class BattlesSkipViewModel(private val repository: BattlesRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val skippedData = MutableLiveData<BattleSkipResponse>()

    private val skipFailedData = MutableLiveData<Throwable>()

    /** The server's answer once the battle was skipped. */
    val skipped: LiveData<BattleSkipResponse> = skippedData

    /** Why the skip failed. */
    val skipFailed: LiveData<Throwable> = skipFailedData

    /** Skips [battleId]; the answer comes through [skipped] or [skipFailed]. */
    fun skip(battleId: String) {
        disposables.add(
            repository.skipBattle(battleId)
                .subscribeOn(Schedulers.io())
                .subscribe({ skippedData.postValue(it) }, { skipFailedData.postValue(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /** The skips the user has left after [response], or null when the user may skip without limit. */
        @JvmStatic
        fun skipsLeft(response: BattleSkipResponse): Int? =
            if (response.unlimitedSkipsEnabled) null else (response.maxSkips - response.numSkips).coerceAtLeast(0)
    }
}
