package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.MopubRewardedVideoConfig

/**
 * Rewarded videos: their config and the callback that fulfils a watched video's reward.
 */
interface AdVideoRepository {

    /**
     * Tells the server that the rewarded video of [adUnitId] was watched, with the ad's [adData].
     */
    fun mopubRewardedVideoClientCallback(adUnitId: String, adData: String): Completable

    fun mopubRewardedVideoConfig(): Single<MopubRewardedVideoConfig>
}
