/*
 * Exposes rewards from the repository as LiveData and looks up reward providers by name. The
 * repository stream is subscribed on the io scheduler at construction, and a failure is replaced
 * with a default Rewards value. Providers come lazily from the app specifics.
 */
package io.wondrous.sns.rewards

import androidx.lifecycle.MediatorLiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.model.RewardCustomParams
import io.wondrous.sns.data.model.rewards.Rewards
import javax.inject.Inject
import sns.rewards.RewardProvider

class RewardViewModel @Inject constructor(
    private val rewardRepository: RewardRepository,
    private val appSpecifics: SnsAppSpecifics
) : RxViewModel() {

    companion object {
        private val TAG = RewardViewModel::class.java.simpleName
    }

    /**
     * A mediator so the converted repository stream can feed it as a source.
     */
    private val rewards = MediatorLiveData<Rewards>()

    val rewardProviders: List<RewardProvider> by lazy {
        appSpecifics.rewardProviders
    }

    init {
        rewards.addSource(rewardRepository.rewards
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(getDefaultRewards())
                .toLiveData()) {
            rewards.value = it
        }
    }

    fun getDefaultRewards(): Rewards {
        return Rewards(emptyList(), RewardCustomParams(60, 3600))
    }

    fun getRewards(): MediatorLiveData<Rewards> {
        return rewards
    }

    /**
     * Returns the first provider whose name matches, or null if there is none.
     */
    fun findProvider(name: String): RewardProvider? {
        return rewardProviders.find { it.name == name }
    }
}
