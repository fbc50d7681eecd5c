/*
 * Looks up the tab and banner promo settings for a promo location, where either lookup may return
 * null, and checks whether a streamer is eligible.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.promotions.LovooPromoBannerConfig
import io.wondrous.sns.data.model.promotions.LovooPromoTabConfig
import io.wondrous.sns.data.model.promotions.PromoLocation

interface LovooPromoConfig {

    fun getTabConfig(promoLocation: PromoLocation): LovooPromoTabConfig?

    fun isUserEligible(streamerId: Long): Boolean
    fun getBannerConfig(promoLocation: PromoLocation): LovooPromoBannerConfig?
}
