/*
 * A plain immutable record of one store purchase. State tells a completed purchase from a pending
 * one, with UNSPECIFIED_STATE for neither.
 */
package sns.payments.google.billing

data class SnsPurchase(
    val orderId: String,
    val packageName: String,
    val skus: List<String>,
    val state: State,
    val purchaseToken: String,
    val purchaseTime: Long,
    val signature: String,
    val obfuscatedAccountId: String?,
    val developerPayload: String,
    val quantity: Int,
    val acknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val originalJson: String
) {
    enum class State {
        UNSPECIFIED_STATE,
        PURCHASED,
        PENDING
    }
}
