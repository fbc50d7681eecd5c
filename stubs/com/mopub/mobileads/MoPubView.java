// Stand-in for MoPub's MoPubView (com.mopub.mobileads), which Maven Central doesn't serve: a
// banner view whose AdViewController (mAdViewController) keeps the ad unit id, keywords, user data keywords and
// local extras of its next request. It reaches no ad server: a load shows the controller's
// placeholder ad (or fails without an ad unit id), and the banner listener hears the outcome.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class MoPubView extends FrameLayout implements MopubViewLifecycle {
    public AdViewController mAdViewController;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
        mAdViewController = new AdViewController(this);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdViewController = new AdViewController(this);
    }

    @Override
    public AdViewController getAdViewController() {
        return mAdViewController;
    }

    @Override
    public void setAdUnitId(String value) {
        DefaultImpls.setAdUnitId(this, value);
    }

    @Override
    public String getAdUnitId() {
        return DefaultImpls.getAdUnitId(this);
    }

    @Override
    public String getKeywords() {
        return DefaultImpls.getKeywords(this);
    }

    @Override
    public void setKeywords(String keywords) {
        DefaultImpls.setKeywords(this, keywords);
    }

    @Override
    public String getUserDataKeywords() {
        return DefaultImpls.getUserDataKeywords(this);
    }

    @Override
    public void setUserDataKeywords(String userDataKeywords) {
        DefaultImpls.setUserDataKeywords(this, userDataKeywords);
    }

    @Override
    public Location getLocation() {
        return DefaultImpls.getLocation(this);
    }

    public void setLocation(Location location) {
        if (mAdViewController != null) {
            mAdViewController.setLocation(location);
        }
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    /** Wanted by the host: stops (or allows again) the automatic refresh after each load. */
    public void setAutorefreshEnabled(boolean enabled) {
        if (mAdViewController != null) {
            mAdViewController.mShouldAllowAutoRefresh = enabled;
            mAdViewController.setAutoRefreshStatus(enabled);
        }
    }

    @Override
    public int getAdWidth() {
        return DefaultImpls.getAdWidth(this);
    }

    @Override
    public int getAdHeight() {
        return DefaultImpls.getAdHeight(this);
    }

    @Override
    public Map<String, Object> getLocalExtras() {
        return DefaultImpls.getLocalExtras$TmgAds_release(this);
    }

    @Override
    public void setLocalExtras(Map<String, Object> localExtras) {
        DefaultImpls.setLocalExtras$TmgAds_release(this, localExtras);
    }

    @Override
    public void pauseAutoRefresh() {
        DefaultImpls.pauseAutoRefresh(this);
    }

    @Override
    public void resumeAutoRefresh() {
        DefaultImpls.resumeAutoRefresh(this);
    }

    public void loadAd() {
        if (mAdViewController != null) {
            mAdViewController.loadAd();
        }
    }

    public void forceRefresh() {
        loadAd();
    }

    /** Tries the next ad of the waterfall; with no server there is none, so the load fails. */
    public boolean loadFailUrl(MoPubErrorCode errorCode) {
        onAdLoadFailed(errorCode);
        return false;
    }

    public void onAdLoaded() {
        if (mAdViewController != null) {
            mAdViewController.scheduleRefreshTimerIfEnabled();
        }
        if (bannerAdListener != null) {
            bannerAdListener.onBannerLoaded(this);
        }
    }

    public void onAdLoadFailed(MoPubErrorCode errorCode) {
        if (mAdViewController != null) {
            mAdViewController.scheduleRefreshTimerIfEnabled();
        }
        if (bannerAdListener != null) {
            bannerAdListener.onBannerFailed(this, errorCode);
        }
    }

    /** A tap on the ad: the banner listener hears the click. */
    public void adClicked() {
        if (bannerAdListener != null) {
            bannerAdListener.onBannerClicked(this);
        }
    }

    public void onAdFailed(MoPubErrorCode errorCode) {
    }

    public void onAdImpression() {
    }

    public void setAdContentView(View view) {
        removeAllViews();
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        if (mAdViewController != null) {
            mAdViewController.cleanup();
        }
        removeAllViews();
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
