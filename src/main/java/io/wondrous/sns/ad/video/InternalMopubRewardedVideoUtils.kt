/*
 * Debug helpers that replace the ad unit id a RewardedVideo uses. showCustomAdUnitIdOverride reads
 * an id from a dialog and hands it to overrideAdUnitId. That method destroys and removes the
 * current providers, then installs one MopubProvider. The provider's repository wrapper always
 * reports the overridden id and falls back to fixed values when no real repository is given.
 */
package io.wondrous.sns.ad.video

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.lantabex.ads.AdsLogging
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.ad.video.mopub.R
import io.wondrous.sns.data.AdVideoRepository
import io.wondrous.sns.data.model.MopubRewardedVideoConfig
import io.wondrous.sns.rewards.RewardedVideo

class InternalMopubRewardedVideoUtils {

    companion object {

        @JvmStatic
        fun showCustomAdUnitIdOverride(rewardedVideo: RewardedVideo, context: Context,
                        rewardedVideoRepository: AdVideoRepository?, showDebugLogs: Boolean) {
            val layout = LayoutInflater.from(context)
                    .inflate(R.layout.sns_rewarded_video_custom_adunitid, null, false)

            val dialog = AlertDialog.Builder(context)
                    .apply {
                        setTitle("Set rewarded video adUnitId")
                        setView(layout)
                    }
                    .create()

            // The input is read when the button is tapped, so the text typed by then is used, and
            // the dialog closes only after the override is applied.
            layout.findViewById<View>(R.id.sns_rewarded_video_custom_adunitid_confirm).setOnClickListener {
                val input = layout.findViewById<EditText>(R.id.sns_rewarded_video_custom_adunitid_input)
                overrideAdUnitId(rewardedVideo, context, input.text.toString(), rewardedVideoRepository, showDebugLogs)
                dialog.dismiss()
            }
            dialog.show()
        }

        @JvmStatic
        fun overrideAdUnitId(rewardedVideo: RewardedVideo, context: Context, adUnitId: String,
                    rewardedVideoRepository: AdVideoRepository?, showDebugLogs: Boolean) {

            // Every existing provider gets destroy(context) before the list is cleared, so none is
            // dropped without it.
            rewardedVideo.providers.forEach {
                it.destroy(context)
            }

            rewardedVideo.clearProviders()

            // Delegates to the real repository when there is one, but always reports the overridden ad unit id
            val repository =  object: AdVideoRepository {
                override fun mopubRewardedVideoCallback(rewardId: String?, adUnitId: String?): Completable {
                    // With no real repository the callback completes at once and the reward is
                    // only logged.
                    if (rewardedVideoRepository == null) {
                        AdsLogging.log("a real rewarded video repository isn't available so the reward won't be fulfilled.",
                                "com.lantabex.ads.mopub.rewardedvideo")
                        return Completable.complete()
                    }
                    return rewardedVideoRepository.mopubRewardedVideoCallback(rewardId, adUnitId)
                }

                override fun mopubRewardedVideoConfig(): Single<MopubRewardedVideoConfig>? {
                    if (rewardedVideoRepository == null) {
                        // Positions match the mapped constructor below: Int.MAX_VALUE as
                        // apiTimeout, 10 as availabilityCheckThreshold, null maxRetries, then the
                        // overridden id.
                        return Single.just(MopubRewardedVideoConfig(Int.MAX_VALUE, 10, null, adUnitId))
                    }
                    // Keeps the real timeout, threshold and retries but swaps the id; a real
                    // config carrying id A comes back identical except for the typed id.
                    return rewardedVideoRepository.mopubRewardedVideoConfig().map { config ->
                        MopubRewardedVideoConfig(config.apiTimeout, config.availabilityCheckThreshold,
                                                 config.maxRetries, adUnitId)
                    }
                }
            }

            // After clearProviders this is the only provider the RewardedVideo holds.
            rewardedVideo.addProvider(MopubProvider(repository, showDebugLogs))
        }
    }

    /**
     * Name and ad unit id pair, picked by list position in WaterfallOverrideClickListener.
     */
    class WaterfallOverride(val name: String, val adUnitId: String)
}
