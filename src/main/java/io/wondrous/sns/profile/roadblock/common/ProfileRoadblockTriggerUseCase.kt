package io.wondrous.sns.profile.roadblock.common

import io.reactivex.Completable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import javax.inject.Inject

/**
 * Checks whether the profile roadblock stands before the interaction a trigger names.
 *
 * Neither [configRepository] nor [profileRepository] offers a roadblock setting yet, so no
 * trigger is blocked: the check completes.
 */
class ProfileRoadblockTriggerUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository
) {

    /**
     * Completes when [trigger] may go ahead; fails when the roadblock is to be shown.
     */
    fun checkRoadblockOrThrow(trigger: String): Completable = Completable.complete()

    companion object {

        /**
         * Hands the five combined values to [function] in the order received.
         */
        @JvmStatic
        fun combineTriggerState(
            function: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
            a: Any?,
            b: Any?,
            c: Any?,
            d: Any?,
            e: Any?
        ): Any? = function.invoke(a, b, c, d, e)
    }
}
