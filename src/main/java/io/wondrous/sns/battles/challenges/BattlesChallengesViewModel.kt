package io.wondrous.sns.battles.challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.data.model.battles.BattleChallengerProfile
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.rx.RxTransformer

/**
 * The challenges sheet's state: the challengers behind the challenges received (their profiles
 * loaded for the broadcast), the challenges rejected one by one, and the cancelling of the
 * streamer's own challenge.
 */
class BattlesChallengesViewModel(
    private val profileRepository: ProfileRepository,
    private val battlesRepository: BattlesRepository,
    private val configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The challenge ids, in the order of [challengers]. */
    private val challengeIds = ArrayList<String>()

    private val challengersData = MutableLiveData<List<BattleChallengerProfile>>()

    private val outgoingCancelledData = MutableLiveData<Boolean>()

    private val errorsData = MutableLiveData<Throwable>()

    /** The challengers still waiting for an answer. */
    val challengers: LiveData<List<BattleChallengerProfile>> = challengersData

    /** The challenges rejected so far. */
    val rejectedChallengeIds = ArrayList<String>()

    /** True once the streamer's own challenge was cancelled. */
    val outgoingCancelled: LiveData<Boolean> = outgoingCancelledData

    val errors: LiveData<Throwable> = errorsData

    /** Whether the rows show each challenger's round length: only when streamers may pick one. */
    val showDuration: LiveData<Boolean> = MutableLiveData<Boolean>().also { data ->
        disposables.add(
            configRepository.battlesConfig
                .map { it.differentTimeOptionsEnabled }
                .onErrorReturnItem(false)
                .compose(rxTransformer.composeObservableSchedulers())
                .subscribe { data.value = it }
        )
    }

    /** Loads the challengers of [challenges] sent to [broadcastId]; a profile that fails to load leaves its challenge out. */
    fun load(broadcastId: String, challenges: List<BattleChallengeMessage>) {
        disposables.add(
            Observable.fromIterable(challenges)
                .concatMapMaybe { message ->
                    profileRepository.getMiniProfile(message.userId, broadcastId)
                        .map { profile ->
                            message.challengeId to BattleChallengerProfile(profile, SnsTag(message.tag), message.winsCount, message.roundDurationSeconds)
                        }
                        .toMaybe()
                        .onErrorComplete()
                }
                .toList()
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({ loaded ->
                    challengeIds.clear()
                    challengeIds.addAll(loaded.map { it.first })
                    challengersData.value = loaded.map { it.second }
                }, { errorsData.value = it })
        )
    }

    /** The id of the challenge from [challenger], or null when it isn't listed. */
    fun challengeIdOf(challenger: BattleChallengerProfile): String? =
        challengersData.value?.indexOfFirst { it === challenger }?.takeIf { it >= 0 }?.let { challengeIds[it] }

    /** Rejects the challenge at [position]: it leaves the list and joins [rejectedChallengeIds]. */
    fun reject(position: Int) {
        val list = challengersData.value ?: return
        if (position !in list.indices) return
        rejectedChallengeIds.add(challengeIds.removeAt(position))
        challengersData.value = list.filterIndexed { index, _ -> index != position }
    }

    /** Cancels the streamer's own challenge [challengeId]. */
    fun cancelOutgoing(challengeId: String) {
        disposables.add(
            battlesRepository.cancelBattleChallenge(challengeId)
                .compose(rxTransformer.completableSchedulers())
                .subscribe({ outgoingCancelledData.value = true }, { errorsData.value = it })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
