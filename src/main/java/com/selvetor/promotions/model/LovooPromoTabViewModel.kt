/*
 * Exposes a tab configuration derived from two streams: the user's location from their mini
 * profile and the promo config. Both are wrapped with fromPublisher, so they subscribe on the io
 * scheduler only while something observes them. Each read of configData builds a fresh mediator.
 * That mediator takes the first value from each stream, detaches the stream, and emits the tab
 * config once both values are known.
 */
package com.selvetor.promotions.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import com.meetme.util.annotation.Mockable
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.LovooPromoConfig
import io.wondrous.sns.data.model.promotions.LovooPromoTabConfig
import io.wondrous.sns.data.model.promotions.PromoLocation
import javax.inject.Inject

@Mockable
open class LovooPromoTabViewModel @Inject constructor(
        appSpecifics: SnsAppSpecifics,
        profileRepository: ProfileRepository,
        val configRepository: ConfigRepository
) : LovooPromoViewModel<LovooPromoTabConfig>(appSpecifics, profileRepository) {

    /**
     * Falls back to PromoLocation("US") when details are missing or the lookup fails, matching the
     * banner view model.
     */
    private val promoLocation: LiveData<PromoLocation> = LiveDataReactiveStreams.fromPublisher(
        profileRepository.getCurrentUser()
            .flatMap { user ->
                profileRepository.getMiniProfile(user.objectId, "")
            }
            .map {
                it.userDetails?.let { model ->
                    PromoLocation(model.country, model.state)
                } ?: PromoLocation("US")
            }
            .onErrorReturn { PromoLocation("US") }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    )

    private val config: LiveData<LovooPromoConfig> = LiveDataReactiveStreams.fromPublisher(
        configRepository.lovooPromoConfig
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    )

    /**
     * A getter, not a stored field: every access builds a new MediatorLiveData, so two reads give
     * two independent mediators.
     */
    val configData: LiveData<LovooPromoTabConfig>
        get() {
            val mediator = MediatorLiveData<LovooPromoTabConfig>()
            var location: PromoLocation? = null
            var lovooConfig: LovooPromoConfig? = null
            // Whichever source arrives first only stores its value and returns early; the tab
            // config is set only after both are present.
            fun update() {
                val safeLocation = location ?: return
                val safeConfig = lovooConfig ?: return
                mediator.value = safeConfig.getTabConfig(safeLocation)
            }
            mediator.addSource(promoLocation) {
                location = it
                // Removing each source after its first value means later location or config
                // changes never reach this mediator.
                mediator.removeSource(promoLocation)
                update()
            }
            mediator.addSource(config) {
                lovooConfig = it
                mediator.removeSource(config)
                update()
            }
            return mediator
        }
}
