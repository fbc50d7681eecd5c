/*
 * Banner promotion config: creative and location are required, while the background image URL,
 * text and banner colour may be null.
 */
package io.wondrous.sns.data.model.promotions

data class LovooPromoBannerConfig(val creative: String,
                                  val location: PromoLocation,
                                  val backgroundImageUrl: String?,
                                  val text: String?,
                                  val bannerColor: String?): LovooPromoConfig
