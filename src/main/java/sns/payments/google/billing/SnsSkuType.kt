/*
 * The product type used in billing queries: one-time in-app items or subscriptions.
 */
package sns.payments.google.billing

enum class SnsSkuType {
    INAPP,
    SUBS
}
