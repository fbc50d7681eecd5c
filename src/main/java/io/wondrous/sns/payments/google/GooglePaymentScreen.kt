package io.wondrous.sns.payments.google

import android.content.Context

/**
 * The Google Play way of paying on the recharge screen, made with the app context.
 */
class GooglePaymentScreen(val context: Context)
