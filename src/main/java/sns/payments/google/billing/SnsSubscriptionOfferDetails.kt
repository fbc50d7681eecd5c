/*
 * One subscription offer: its tags, the token that identifies it, and its pricing phases.
 */
package sns.payments.google.billing

data class SnsSubscriptionOfferDetails(
    val offerTags: List<String>,
    val offerToken: String,
    val pricingPhases: List<SnsPricingPhase>
)
