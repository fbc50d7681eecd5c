/*
 * Builds the banner configuration as a chain of LiveData stages that stays idle until markSeen
 * supplies an id. The id switches in the promo config stream, read on the io scheduler. The config
 * then judges eligibility against that id, and only an eligible user triggers a profile lookup for
 * a location. bannerConfig pairs that location with the current config, so nothing reaches it
 * until every earlier stage has emitted.
 */
package com.selvetor.promotions.model

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.meetme.util.annotation.Mockable
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.promotions.LovooPromoBannerConfig
import io.wondrous.sns.data.model.promotions.PromoLocation
import javax.inject.Inject

@Mockable
open class LovooPromoBannerViewModel @Inject constructor(
        appSpecifics: SnsAppSpecifics,
        profileRepository: ProfileRepository,
        private val configRepository: ConfigRepository
) : LovooPromoViewModel<LovooPromoBannerConfig>(appSpecifics, profileRepository) {
    private val seenTrigger = MutableLiveData<Long>()

    private val config =
        Transformations.switchMap(seenTrigger) {
            // A null id yields no source, so config stays silent.
            it?.run {
                LiveDataReactiveStreams.fromPublisher(
                    configRepository.lovooPromoConfig
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                )
            }
        }

    /**
     * If the seen id is missing when config arrives, the user counts as not eligible.
     */
    private val isEligible = Transformations.map(config) { it.isUserEligible(seenTrigger.value ?: return@map false) }

    // Only load location info when it's eligible.
    private val promoLocation = Transformations.switchMap(isEligible) {
        // False or null returns no source, so promoLocation and bannerConfig emit nothing new.
        if(it == true) {
            LiveDataReactiveStreams.fromPublisher(
                profileRepository.getCurrentUser()
                    .flatMap { user ->
                        profileRepository.getMiniProfile(user.objectId, "")
                    }
                    .map {
                        // Missing user details fall back to PromoLocation("US"), as does any error
                        // in the chain through onErrorReturn.
                        it.userDetails?.let { model ->
                            PromoLocation(model.country, model.state)
                        } ?: PromoLocation("US")
                    }
                    .onErrorReturn { PromoLocation("US") }
                    .toFlowable()
                    .subscribeOn(Schedulers.io())
            )
        } else null
    }

    /**
     * Takes the config held when the location arrives; a null location maps to a null banner.
     */
    val bannerConfig = Transformations.map(promoLocation) { location ->
       location?.let { config.value?.getBannerConfig(it) }
    }

    /**
     * Uses setValue, so it must run on the main thread; each new id makes switchMap drop the
     * previous config subscription and subscribe again.
     */
    fun markSeen(id: Long) {
        seenTrigger.value = id
    }
}
