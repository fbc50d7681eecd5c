package com.obbevio.sns

import android.content.Context
import com.obbevio.di.graph.module.ApplicationModule
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.google.recharge.GoogleRechargeInitializer

/**
 * The app's start of the live library's Google recharge screens (run by androidx.startup from the
 * manifest): the recharge graph is given the Google Play billing the app builds.
 */
class TaggedGoogleRechargeInitializer : GoogleRechargeInitializer() {

    override fun provideGoogleBilling(context: Context): SnsGoogleBilling =
        ApplicationModule.provideGoogleBilling(context)
}
