/*
 * Carries a failed BillingResult and uses its debug message as the exception message.
 */
package sns.payments.google.billing6.internal.rx

import com.android.billingclient.api.BillingResult

class BillingResultException(val result: BillingResult) : RuntimeException(result.debugMessage)
