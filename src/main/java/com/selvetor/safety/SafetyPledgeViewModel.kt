package com.selvetor.safety

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository

/**
 * The safety pledge screen's model, over the pledge interstitial and the config.
 */
class SafetyPledgeViewModel(
    private val interstitial: SafetyPledgeInterstitial,
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Each combine helper only calls the given function with its two arguments and returns the
     * result; none reads the model's interstitial or config.
     */
    companion object {
        @JvmStatic
        fun combinePledges(function: Function2<Any?, Any?, Any?>, pledges: Set<*>?, second: Any?): Any? =
            function(pledges, second)

        @JvmStatic
        fun combineStates(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
            function(first, second)

        @JvmStatic
        fun combineSelections(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
            function(first, second)

        /**
         * Calls the function with the state and throws away whatever it returns.
         */
        @JvmStatic
        fun onPledgeState(state: Any?, function: Function1<Any?, Any?>) {
            function(state)
        }
    }
}
