/*
 * Holds a tag string shared within this module's internal billing code.
 */
package sns.payments.google.billing6.internal

internal const val TAG = "sns-google-billing-v6"
