/*
 * Combines the viewer's promo location with the Podcoin promo config into a single tab config for
 * the UI. The location comes from the current user's mini profile. It falls back to US when user
 * details are null or the lookup errors. The config streams from the repository. getConfigData
 * joins the first value from each source and emits once both are present.
 */
package com.selvetor.promotions.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.annotation.Mockable
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.PodcoinPromoConfig
import io.wondrous.sns.data.model.promotions.PodcoinPromoTabConfig
import io.wondrous.sns.data.model.promotions.PromoLocation
import javax.inject.Inject

@Mockable
open class PodcoinPromoViewModel @Inject constructor(
        configRepository: ConfigRepository,
        profileRepository: ProfileRepository
) : ViewModel() {

    private val promoLocation: LiveData<PromoLocation> = LiveDataReactiveStreams.fromPublisher(
            profileRepository.getCurrentUser()
                    .flatMap { user -> profileRepository.getMiniProfile(user.objectId, "") }
                    .map { miniProfile -> miniProfile.userDetails?.let { PromoLocation(it.country, it.state) } ?: PromoLocation("US") }
                    .onErrorReturn { PromoLocation("US") }
                    .toFlowable()
                    .subscribeOn(Schedulers.io())
    )

    private val config: LiveData<PodcoinPromoConfig> = LiveDataReactiveStreams.fromPublisher(
            configRepository.podcoinPromo().toFlowable(BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
    )

    /**
     * Each call returns a new MediatorLiveData with its own captured location and config.
     */
    open fun getConfigData(): LiveData<PodcoinPromoTabConfig> {
        val liveConfig = MediatorLiveData<PodcoinPromoTabConfig>()

        var currentLocation: PromoLocation? = null
        var currentConfig: PodcoinPromoConfig? = null

        fun updateTabConfig() {
            // Example: if the location arrives first, currentConfig is still null, so nothing is
            // emitted. When the config arrives, getTabConfig(location) becomes the value.
            if (currentLocation == null || currentConfig == null) return
            liveConfig.value = currentConfig!!.getTabConfig(currentLocation!!)
        }

        liveConfig.addSource(promoLocation) { location ->
            currentLocation = location
            // The source is removed after its first value, so later location changes never reach
            // this result.
            liveConfig.removeSource(promoLocation)
            updateTabConfig()
        }

        liveConfig.addSource(config) { config ->
            currentConfig = config
            // The lambda parameter shadows the property, so this.config is needed to name the
            // source LiveData being detached.
            liveConfig.removeSource(this.config)
            updateTabConfig()
        }

        return liveConfig
    }

    companion object
}
