/*
 * Holds the diamond amount a user picks before starting a goal. The constructor reads the first
 * live config, which fills the lazy step settings and sets the starting amount. The increase and
 * decrease methods then step goalValue up or down from there. createGoal sends whatever amount is
 * current to the repository.
 */
package io.wondrous.sns.goals.viewmodel

import androidx.lifecycle.MutableLiveData
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GoalsRepository
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.model.challenges.GoalType
import io.wondrous.sns.data.rx.RxTransformer
import com.obbevio.rx2.plusAssign
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoalsStartViewModel @Inject constructor(
    private val goalsRepository: GoalsRepository,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    /**
     * Assigned only in the first config callback, so reading any lazy setting below before
     * configAvailable turns true throws because this lateinit is still unset.
     */
    private lateinit var goalsConfig: ChallengesConfig
    private var goalValue: Int = 0
    /**
     * Exponent reused when the current amount is not a listed step amount, so each step keeps the
     * size chosen by the previous call.
     */
    private var goalMultiplierIndex = 0

    val configAvailable = MutableLiveData<Boolean>()
    val createGoalSuccess = MutableLiveData<Any?>()
    val createGoalError = MutableLiveData<Throwable>()


    init {
        disposables += configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstElement()
            .subscribe {
                configAvailable.postValue(true)
                goalsConfig = it.challengesConfig
                goalValue = goalInitialValue
            }
    }

    /**
     * Each lazy value is read from goalsConfig once and then cached.
     */
    val goalInitialValue: Int by lazy { goalsConfig.diamondsGoalConfig.initialStepAmount }
    val goalMaxValue: Int by lazy { goalsConfig.diamondsGoalConfig.max }
    private val goalMultiplier: Int by lazy { goalsConfig.diamondsGoalConfig.increaseStepMultiplier }
    private val goalSteps: List<String> by lazy { goalsConfig.diamondsGoalConfig.increaseStepAmountAt }

    fun calculateGoalIncrease(): Int {
        var index = goalSteps.indexOf(goalValue.toString())

        // A match at a listed step amount raises the exponent by one, and no match reuses the last
        // exponent. Example: initial 100, multiplier 10, steps ["1000"]; from 1000 the index goes
        // from 0 to 1, adding 10^1*100 to reach 2000, and later increases keep adding 1000.
        when (index) {
            -1 -> {
                index = goalMultiplierIndex
            }
            else -> {
                index++
            }
        }

        goalMultiplierIndex = index

        if (index == 0) {
            goalValue += goalInitialValue
        } else {
            goalValue += Math.pow(goalMultiplier.toDouble(), index.toDouble()).toInt() * goalInitialValue
        }

        return goalValue
    }

    fun calculateGoalDecrease(): Int {
        var index = goalSteps.indexOf(goalValue.toString())

        // Unlike the increase, a match keeps its index, so from 1000 in the example above the step
        // is 10^0*100 and the amount drops to 900.
        when (index) {
            -1 -> {
                index = goalMultiplierIndex
            }
        }

        goalMultiplierIndex = index

        if (index == 0) {
            goalValue -= goalInitialValue
        } else {
            goalValue -= Math.pow(goalMultiplier.toDouble(), index.toDouble()).toInt() * goalInitialValue
        }

        return goalValue
    }

    fun createGoal(broadcastId: String, title: String) {
        // Sends the current goalValue as a diamonds goal. Success posts null, so observers react
        // to the change itself rather than to a value.
        disposables += goalsRepository.createGoal(broadcastId, title, GoalType.DIAMONDS.type, goalValue)
            .compose(rxTransformer.completableSchedulers())
            .subscribe({ createGoalSuccess.postValue(null) }, {
                createGoalError.postValue(it)
            })
    }
}
