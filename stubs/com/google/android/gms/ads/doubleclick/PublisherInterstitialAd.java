// Stand-in for Google Mobile Ads' PublisherInterstitialAd (com.google.android.gms.ads.doubleclick),
// which Maven Central doesn't serve. It reaches no ad server: a load with an ad unit id fills a
// placeholder ad and tells the listener it loaded (one without fails, no fill); showing it puts a
// dark view with the word "Ad" over the activity it was made with and tells the listener it opened;
// a tap on it reports the click (leaving the application) and closes it.
package com.google.android.gms.ads.doubleclick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {

    /** The SDK's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        loaded = !TextUtils.isEmpty(adUnitId);
        if (adListener == null) {
            return;
        }
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad over the activity; an ad is shown once. */
    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            return;
        }
        loaded = false;
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdLeftApplication();
            }
            root.removeView(ad);
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
