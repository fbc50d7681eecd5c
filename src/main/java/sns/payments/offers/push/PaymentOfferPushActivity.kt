/*
 * Activity that resets a stored payment-offer timestamp and then launches this app's live feed
 * through a deeplink. The component is injected before super.onCreate, the settings write starts
 * on every resume, and its subscription is kept in disposables, which onPause hands to e().
 */
package sns.payments.offers.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import io.wondrous.sns.data.SettingsRepository
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import sns.mixins.RxDisposables
import sns.payments.offers.requireComponent

/**
 * Clears the last seen time of the payment offer modal, then opens the live feed deeplink.
 */
internal class PaymentOfferPushActivity : Activity(), RxDisposables by RxDisposables.Mixin() {

    @Inject
    internal lateinit var settingsRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so settingsRepository is set before any lifecycle
        // callback reads it.
        requireComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Passing null as the value for this key is what resets the last seen time.
        disposables += settingsRepository.setLong("payment-offer-modal-last-seen-time", null)
            .x()
            .w(AndroidSchedulers.mainThread())
            .D(
                { openLiveFeed() },
                { openLiveFeed() }
            )
    }

    override fun onPause() {
        super.onPause()
        disposables.e()
    }

    /**
     * The deeplink uses the sns scheme, this app's package name as authority and the path
     * live/feed.
     */
    private fun openLiveFeed() {
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.Builder()
                .scheme("sns")
                .authority(packageName)
                .path("live/feed")
                .build()
        ))
        // Finishing keeps this trampoline activity out of the back stack once the feed is
        // launched.
        finish()
    }

    companion object {

        /**
         * Explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentOfferPushActivity::class.java)
        }
    }
}
