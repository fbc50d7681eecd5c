/*
 * Turns each ad request, load failure and successful load into a local broadcast with the action
 * "ad_event_for_logs", carrying the ad unit id, the size text and an AdLogAction value. All three
 * callbacks go through one static helper, so other code can send the same broadcast without a
 * listener instance.
 */
package com.obbevio.ads.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.TaggedAdListener;
import com.obbevio.ads.analytics.AdLogAction;

/**
 * Broadcasts ad request, failure and fill events locally for ad logging.
 */
public class AdLoadingAnalyticsListener extends TaggedAdListener {
    public final Context context;
    public final String adSizeText;
    public final String adUnitId;

    public AdLoadingAnalyticsListener(Context context, String adSizeText, String adUnitId) {
        this.context = context;
        this.adSizeText = adSizeText;
        this.adUnitId = adUnitId;
    }

    /**
     * Stores the size as its toString() text, so both constructors produce the same broadcast
     * extras.
     */
    public AdLoadingAnalyticsListener(Context context, AdSize adSize, String adUnitId) {
        this(context, adSize.toString(), adUnitId);
    }

    /**
     * LocalBroadcastManager delivers only inside the app process, and receivers must register for
     * this exact action string to read the three extras.
     */
    public static void broadcastAdEvent(Context context, String adSize, String adUnitId, AdLogAction adEvent) {
        Intent intent = new Intent("ad_event_for_logs");
        intent.putExtra("ad_unit_id", adUnitId);
        intent.putExtra("ad_size", adSize);
        intent.putExtra("ad_event", adEvent.mAction);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onAdRequested() {
        broadcastAdEvent(context, adSizeText, adUnitId, AdLogAction.REQUESTED);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not forwarded, so every failure reports the same FAILED action.
        broadcastAdEvent(context, adSizeText, adUnitId, AdLogAction.FAILED);
    }

    @Override
    public void onAdLoaded() {
        broadcastAdEvent(context, adSizeText, adUnitId, AdLogAction.FILLED);
    }
}
