/*
 * Declares a Dagger subcomponent whose three members-injection methods fill the @Inject-annotated
 * members of the promotion fragment passed to each.
 */
package com.selvetor.promotions.di

import com.selvetor.promotions.LovooPromoBannerFragment
import com.selvetor.promotions.LovooPromoFragment
import com.selvetor.promotions.PodcoinPromoFragment
import dagger.Subcomponent

@Subcomponent
interface PromotionsComponent {
    fun injectLovooPromoFragment(lovooPromoFragment: LovooPromoFragment)
    fun injectLovooPromoBannerFragment(lovooPromoBannerFragment: LovooPromoBannerFragment)
    fun injectPodcoinPromoFragment(podcoinPromoFragment: PodcoinPromoFragment)
}
