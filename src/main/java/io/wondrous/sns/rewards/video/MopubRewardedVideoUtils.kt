/*
 * Swaps the context held by MoPub rewarded-ad broadcast receivers for the application context,
 * reaching them through private fields by reflection. updateRewardedVideoContext starts at the
 * manager's static instance, goes through its ad data to the map of custom events, and follows
 * each playable or video event's interstitial to one or two receivers. updateReceiverContext keeps
 * the first application context it finds in shared companion state and writes it into every
 * receiver it is given. The Fields object holds the chain of field lookups.
 */
package io.wondrous.sns.rewards.video

import android.content.Context
import com.mopub.common.util.Reflection
import com.mopub.mobileads.BaseBroadcastReceiver
import com.mopub.mobileads.MoPubRewardedPlayable
import com.mopub.mobileads.MoPubRewardedVideo
import com.mopub.mobileads.MoPubRewardedVideoManager
import com.mopub.mobileads.ResponseBodyInterstitial
import com.mopub.mraid.RewardedMraidInterstitial
import com.lantabex.ads.AdsLogging

class MopubRewardedVideoUtils {
    companion object {
        const val TAG = "com.lantabex.ads.mopub.rewardedvideoutils"
        private var applicationContext: Context? = null

        /**
         * Reads the application context from the first receiver only and reuses it for every later
         * one, so all receivers end up sharing one context. A null receiver makes the reflective
         * get throw, and the caller's catch handles it.
         */
        private fun updateReceiverContext(receiver: Any) {
            if (applicationContext == null) {
                applicationContext = Fields.context
                    .value
                    .get(receiver)
                    .let { (it as Context).applicationContext }
            }
            Fields.context.value.set(receiver, applicationContext)
        }

        /**
         * Any failure along the chain, such as a renamed field or an unexpected null, is caught
         * and only logged. The loop then stops, so receivers not yet reached keep their old
         * context.
         */
        fun updateRewardedVideoContext() {
            try {
                // Passing null to get reads the static sInstance field, and its mRewardedAdData
                // object then yields the ad-unit map.
                val customEventMap = Fields.map
                    .value
                    .get(Fields.data.value.get(Fields.instance.value.get(null))) as Map<*, *>

                customEventMap.values.forEach { customEvent ->
                    when (customEvent) {
                        is MoPubRewardedPlayable -> {
                            // A playable whose interstitial field is still null is skipped.
                            val mraidObj = customEvent
                                .let(Fields.mraidInterstitial.value::get)
                                .takeUnless { it == null }
                            if (mraidObj != null) {
                                val playableReceiver = Fields.playableReceiver.value.get(mraidObj)
                                updateReceiverContext(playableReceiver)
                            }
                        }
                        is MoPubRewardedVideo -> {
                            val videoObj = customEvent
                                .let(Fields.vastVideoInterstitial.value::get)
                                .takeUnless { it == null }
                            if (videoObj != null) {
                                // Video events carry two receivers, the forwarding receiver
                                // declared on ResponseBodyInterstitial and the video receiver, and
                                // both get the same context.
                                val interstitialReceiver = Fields.eventForwardingReceiver.value.get(videoObj)
                                updateReceiverContext(interstitialReceiver)
                                val videoReceiver = Fields.videoReceiver.value.get(videoObj)
                                updateReceiverContext(videoReceiver)
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                AdsLogging.logd("swapping of rewarded video context exception: ", TAG, exception)
            }
        }

        object Fields {
            //  mRewardedAdData contains a map with the active rewarded video/playable ad object.
            val data = Field(
                MoPubRewardedVideoManager::class.java,
                "mRewardedAdData"
            )
            val instance = Field(
                MoPubRewardedVideoManager::class.java,
                "sInstance"
            )
            /**
             * RewardedAdData and RewardedVastVideoInterstitial are looked up by name with
             * Class.forName. These lookups run as soon as Fields is initialized, not lazily.
             */
            val map = Field(
                Class.forName("com.mopub.mobileads.RewardedAdData"),
                "mAdUnitToCustomEventMap"
            )

            //  Field is a general reflection helper for iterating through our Mopub internals
            //  (Field -> Field -> Field...) to update each receiver's application context
            val mraidInterstitial = Field(
                MoPubRewardedPlayable::class.java,
                "mRewardedMraidInterstitial"
            )
            val playableReceiver = Field(
                RewardedMraidInterstitial::class.java,
                "mRewardedPlayableBroadcastReceiver"
            )
            val vastVideoInterstitial = Field(
                MoPubRewardedVideo::class.java,
                "mRewardedVastVideoInterstitial"
            )
            val videoReceiver = Field(
                Class.forName("com.mopub.mobileads.RewardedVastVideoInterstitial"),
                "mRewardedVideoBroadcastReceiver"
            )
            val eventForwardingReceiver = Field(
                ResponseBodyInterstitial::class.java,
                "mBroadcastReceiver"
            )
            val context = Field(
                BaseBroadcastReceiver::class.java,
                "mContext"
            )

            /**
             * Pairs a declaring class with a field name. The private field is resolved only when
             * value is first read, and the result is then reused.
             */
            class Field<T>(private val parent: Class<T>, val name: String) {
                val value: java.lang.reflect.Field by lazy { Reflection.getPrivateField(parent, name) }
            }
        }
    }
}
