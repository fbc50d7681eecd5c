/*
 * Wraps a MoPub interstitial so it can be handled through the TmgInterstitialAdapter interface.
 * Readiness and showing map directly onto the MoPub calls. onAdReturned swaps in a MoPub listener
 * that forwards dismiss, shown, failed and clicked events to a TmgInterstitialListener, passing
 * this adapter.
 */
package com.lantabex.ads.mopub

import android.app.Activity
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.lantabex.ads.interstitial.TmgInterstitialAdapter
import com.lantabex.ads.interstitial.TmgInterstitialListener

internal class MopubTmgInterstitialAdapter(
    activity: Activity,
    adUnitId: String
) : MoPubInterstitial(activity, adUnitId),
    TmgInterstitialAdapter {

    /**
     * Taken from a counter shared by all adapters, so each instance gets a distinct id.
     */
    override val instanceId = TmgInterstitialAdapter.nextAdViewId.getAndIncrement()
    override fun isInterstitialReady() = isReady
    override fun showInterstitial() = show()

    override fun onAdReturned(listener: TmgInterstitialListener) {
        setInterstitialAdListener(object : MopubInterstitialListener {
            override fun onInterstitialDismissed(ad: MoPubInterstitial?) {
                listener.onDismissed(this@MopubTmgInterstitialAdapter)
            }

            override fun onInterstitialShown(ad: MoPubInterstitial?) {
                listener.onShown(this@MopubTmgInterstitialAdapter)
            }

            override fun onInterstitialFailed(ad: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
                listener.onError(this@MopubTmgInterstitialAdapter)
            }

            override fun onInterstitialClicked(ad: MoPubInterstitial?) {
                listener.onClicked(this@MopubTmgInterstitialAdapter)
            }
        })
    }
}
