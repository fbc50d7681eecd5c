/*
 * A RequestCallback whose methods are all empty, so anonymous subclasses override only the
 * callbacks they need.
 */
package com.obbevio.sns.video_rewards

import android.content.Intent
import com.fyber.ads.AdFormat
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError

open class FyberRequestCallback : RequestCallback {
    override fun onAdAvailable(intent: Intent) {

    }

    override fun onRequestError(requestError: RequestError) {

    }

    override fun onAdNotAvailable(adFormat: AdFormat) {

    }
}
