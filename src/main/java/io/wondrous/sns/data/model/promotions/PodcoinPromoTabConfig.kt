/*
 * Tab promotion config that does not implement LovooPromoConfig; hasHeader and hasSubtext return
 * true only for non-null, non-blank text.
 */
package io.wondrous.sns.data.model.promotions

data class PodcoinPromoTabConfig(
    val creative: String,
    val location: PromoLocation,
    val backgroundImage: String?,
    val titleImage: String?,
    val header: String?,
    val subtext: String?) {

    fun hasHeader(): Boolean {
        return header != null && !header.isBlank()
    }
    fun hasSubtext(): Boolean {
        return subtext != null && !subtext.isBlank()
    }

}
