/*
 * Supplies the tab promo settings for a given promo location, and the result may be null.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.promotions.PodcoinPromoTabConfig
import io.wondrous.sns.data.model.promotions.PromoLocation

interface PodcoinPromoConfig {

    fun getTabConfig(promoLocation: PromoLocation): PodcoinPromoTabConfig?
}
