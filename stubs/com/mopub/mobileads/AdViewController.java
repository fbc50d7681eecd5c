// Stand-in for MoPub's AdViewController (com.mopub.mobileads), which Maven Central doesn't serve:
// keeps a banner view's request settings (ad unit id, keywords, local extras), its refresh time
// (mRefreshTimeMillis), its auto-refresh switches (mShouldAllowAutoRefresh: wanted by the host,
// setAutoRefreshStatus: allowed) and its destroyed flag (mIsDestroyed). It reaches no ad server:
// a load without an ad unit id fails (MISSING_AD_UNIT_ID); any other load shows a placeholder ad
// (a dark view with the word "Ad") as the view's content and reports it loaded; a tap on it reports a click. setNotLoading, a
// request step before a load, has no request in flight to drop.
package com.mopub.mobileads;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import placeholder.PlaceholderAd;

public class AdViewController {
    public boolean mIsDestroyed;
    public Integer mRefreshTimeMillis;
    public boolean mShouldAllowAutoRefresh = true;
    private boolean refreshAllowed = true;
    private final MoPubView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshRunnable = this::loadAd;
    private AdAdapter adAdapter;
    private String adUnitId;
    private String keywords;
    private String userDataKeywords;
    private Map<String, Object> localExtras = new HashMap<>();
    private Location location;

    public AdViewController(MoPubView view) {
        this.view = view;
    }

    public static void setShouldHonorServerDimensions(View view) {
    }

    public AdAdapter getAdAdapter() {
        return adAdapter;
    }

    public String getBaseAdClassName() {
        return adAdapter != null ? adAdapter.getClass().getName() : null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getUserDataKeywords() {
        return userDataKeywords;
    }

    public void setUserDataKeywords(String userDataKeywords) {
        this.userDataKeywords = userDataKeywords;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getAdWidth() {
        return view.getWidth();
    }

    public int getAdHeight() {
        return view.getHeight();
    }

    public Map<String, Object> getLocalExtras() {
        return new HashMap<>(localExtras);
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = new HashMap<>(localExtras);
    }

    public void setNotLoading() {
    }

    /** Drops a pending automatic refresh. */
    public void cancelRefreshTimer() {
        handler.removeCallbacks(refreshRunnable);
    }

    public void loadAd() {
        handler.removeCallbacks(refreshRunnable);
        if (mIsDestroyed) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            view.onAdLoadFailed(MoPubErrorCode.MISSING_AD_UNIT_ID);
            return;
        }
        view.setAdContentView(PlaceholderAd.view(view.getContext(), v -> view.adClicked()));
        view.onAdLoaded();
    }

    /** Allows or stops the automatic refresh; stopping drops a pending one. */
    public void setAutoRefreshStatus(boolean allowed) {
        refreshAllowed = allowed;
        if (!allowed) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /** Schedules the next load after mRefreshTimeMillis ms (60000 when unset) while refresh is wanted and allowed. */
    public void scheduleRefreshTimerIfEnabled() {
        handler.removeCallbacks(refreshRunnable);
        if (!mIsDestroyed && mShouldAllowAutoRefresh && refreshAllowed) {
            handler.postDelayed(refreshRunnable,
                    mRefreshTimeMillis != null && mRefreshTimeMillis > 0 ? mRefreshTimeMillis : 60000L);
        }
    }

    /** Destroys the controller: drops the pending refresh and the adapter. */
    public void cleanup() {
        mIsDestroyed = true;
        handler.removeCallbacks(refreshRunnable);
        if (adAdapter != null) {
            adAdapter.invalidate();
            adAdapter = null;
        }
    }
}
