package io.wondrous.sns.data.model.offers

import java.util.Locale

/**
 * A special offer's two callouts, the gift one and the buy one, each a title and a text per
 * language code. A language the offer has no text for gives null.
 */
class SpecialOffer(
    private val giftCalloutTitles: Map<String, String>,
    private val giftCalloutTexts: Map<String, String>,
    private val buyCalloutTitles: Map<String, String>,
    private val buyCalloutTexts: Map<String, String>
) {
    fun getGiftCalloutTitle(locale: Locale): String? = giftCalloutTitles[locale.language]

    fun getGiftCalloutText(locale: Locale): String? = giftCalloutTexts[locale.language]

    fun getBuyCalloutTitle(locale: Locale): String? = buyCalloutTitles[locale.language]

    fun getBuyCalloutText(locale: Locale): String? = buyCalloutTexts[locale.language]
}
