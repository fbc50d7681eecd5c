/*
 * Base view model for promo screens that reports an ad impression by sending a request to a
 * tracking URL built from the app name, the ad group and the creative. The request goes through an
 * HTTP client supplied by the app specifics. The emitted result is whether the response was
 * successful.
 */
package com.selvetor.promotions.model

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import com.meetme.util.annotation.Mockable
import io.reactivex.Observable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.promotions.LovooPromoConfig
import okhttp3.Request

@Mockable
abstract class LovooPromoViewModel<T : LovooPromoConfig>(
    private val appSpecifics: SnsAppSpecifics,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    companion object {
        private const val LOG_TAG = "LovooPromoViewModel"
        private const val ADJUST_TRACKING_IMPRESSION_URL =
            "https://view.adjust.com/impression/TRACKER_TOKEN?s2s=1&campaign=%s&adgroup=%s&creative=%s"
    }

    fun trackImpression(adGroup: String, creative: String): Observable<Boolean> {
        val networkName = appSpecifics.appDefinition.appName
        if(appSpecifics.isDebugEnabled) {
            Log.i(LOG_TAG, "Tracking Impression: network=$networkName, adGroup=$adGroup, creative=$creative")
        }
        // The network name fills the campaign slot, then adGroup and creative, in that order;
        // each value is URL-encoded first.
        val url = String.format(ADJUST_TRACKING_IMPRESSION_URL, Uri.encode(networkName), Uri.encode(adGroup), Uri.encode(creative))
        // fromCallable defers the blocking execute until subscription and runs it on the
        // subscriber's thread. A network exception arrives as onError rather than false, and use
        // closes the response.
        return Observable.fromCallable {
            appSpecifics.createHttpClientBuilder().build()
                .newCall(Request.Builder().url(url).build())
                .execute()
                .use { it.isSuccessful }
        }
    }
}
