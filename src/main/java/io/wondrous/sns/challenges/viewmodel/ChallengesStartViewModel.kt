/*
 * Holds the diamond goal for a new challenge and sends it to the repository. The first live config
 * fills challengesConfig and sets the goal to its initial amount. The lazy goal settings read that
 * config, so they and the step methods must not be used before configAvailable fires. Goal steps
 * grow at configured thresholds, and createChallenge submits the current goal.
 */
package io.wondrous.sns.challenges.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.model.challenges.GoalType
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject
import kotlin.math.pow

class ChallengesStartViewModel @Inject constructor(
    private val challengesRepository: ChallengesRepository,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    /**
     * Reading any lazy goal setting before this is set throws, because it is lateinit; each lazy
     * then keeps the value from its first read.
     */
    private lateinit var challengesConfig: ChallengesConfig

    val goalInitialValue by lazy { challengesConfig.diamondsGoalConfig.initialStepAmount }
    val goalMaxValue by lazy { challengesConfig.diamondsGoalConfig.max }
    private val goalMultiplier by lazy { challengesConfig.diamondsGoalConfig.increaseStepMultiplier }
    private val goalSteps by lazy { challengesConfig.diamondsGoalConfig.increaseStepAmountAt }

    private var goalValue = 0
    /**
     * Exponent for pow; it carries over between calls while the goal is not exactly on a
     * threshold.
     */
    private var goalMultiplierIndex = 0

    val configAvailable = MutableLiveData<Boolean>()
    val createChallengeSuccess = MutableLiveData<Unit>()
    val createChallengeError = MutableLiveData<Throwable>()

    init {
        addDisposable(
            configRepository.liveConfig
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe { liveConfig ->
                    configAvailable.postValue(true)
                    // postValue delivers on a later main-thread pass, so this assignment is done
                    // before configAvailable observers run.
                    challengesConfig = liveConfig.challengesConfig
                    goalValue = goalInitialValue
                }
        )
    }

    /**
     * Step size is initial times multiplier to the given power, truncated to Int; with initial 10
     * and multiplier 2, exponent 3 gives 80.
     */
    private fun pow(value: Int): Int = if (value == 0) {
        goalInitialValue
    } else {
        goalInitialValue * (goalMultiplier.toDouble().pow(value.toDouble())).toInt()
    }

    /**
     * With initial 10, multiplier 2 and thresholds 50 and 100, a goal of 70 drops by 20 to 50.
     * Then 50 matches index 0 and drops by 10 to 40.
     */
    fun calculateGoalDecrease(): Int {
        var index = goalSteps.indexOf(goalValue.toString())
        if (index == -1) {
            index = goalMultiplierIndex
        }
        goalMultiplierIndex = index
        goalValue -= pow(goalMultiplierIndex)
        return goalValue
    }

    /**
     * On a threshold at index i, the exponent becomes i + 1; with the same numbers, 50 rises by 20
     * to 70.
     */
    fun calculateGoalIncrease(): Int {
        var index = goalSteps.indexOf(goalValue.toString())
        if (index == -1) {
            index = goalMultiplierIndex
        } else {
            index += 1
        }
        goalMultiplierIndex = index
        goalValue += pow(goalMultiplierIndex)
        return goalValue
    }

    fun createChallenge(broadcastId: String, title: String) {
        addDisposable(
            challengesRepository.createChallenge(broadcastId, title, GoalType.DIAMONDS.type, goalValue)
                .compose(rxTransformer.completableSchedulers())
                .subscribe(
                    Action { createChallengeSuccess.postValue(null) },
                    Consumer { e: Throwable -> createChallengeError.postValue(e) }
                )
        )
    }
}
