/*
 * Forwards MoPub banner callbacks to a Google AdListener: loads go to onAdLoaded, failures to
 * onAdFailedToLoad and clicks to onAdOpened, while expand and collapse events are dropped.
 */
package com.obbevio.ads.mopub.banner;

import com.google.android.gms.ads.AdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubAdListenerAdapter implements MoPubView.BannerAdListener {
    public final AdListener adListener;

    public MoPubAdListenerAdapter(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        adListener.onAdLoaded();
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // The MoPub error enum is passed as its ordinal, so the number follows the enum's
        // declaration order rather than any Google error code.
        adListener.onAdFailedToLoad(errorCode.ordinal());
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        adListener.onAdOpened();
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
