/*
 * Sends app events to AppsFlyer through the shared AppsFlyerLib instance, always with the stored
 * context. Each method builds its own parameter map, or passes null when the event has none. It
 * names the event either with an AppsFlyer standard type constant or with a literal custom name.
 */
package com.obbevio.util.analytics.loggers;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.analytics.events.AnalyticsEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports purchases, and the events of annotated entry points, to AppsFlyer.
 */
public class AppsFlyerLogger implements AnalyticsEvents {

    public final Context mContext;
    public final ExperimentsManager mExperimentsManager;

    public AppsFlyerLogger(Context context, ExperimentsManager experimentsManager) {
        mContext = context;
        mExperimentsManager = experimentsManager;
    }

    /**
     * Sends a VIP purchase as one purchase event, with its price, billing period and sku; a failed
     * purchase is sent too, with success false.
     */
    public void purchaseVip(float price, String billingPeriod, String sku, boolean success) {
        // Revenue, content type, content id and success use AppsFlyer's standard parameter names,
        // while billing_period is a custom key. A call with price 4.99, period "monthly" and sku
        // "vip_month" sends those three values plus the fixed content type "vip" and the success
        // flag.
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REVENUE, price);
        values.put(AFInAppEventParameterName.CONTENT_TYPE, "vip");
        values.put(AFInAppEventParameterName.CONTENT_ID, sku);
        values.put("billing_period", billingPeriod);
        values.put(AFInAppEventParameterName.SUCCESS, success);
        // A failed purchase is still logged as a purchase event, so only the success parameter
        // tells it apart.
        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.PURCHASE, values);
    }

    @Override
    public void petBought() {
        AppsFlyerLib.getInstance().logEvent(mContext, "pet_buy", null);
    }

    @Override
    public void messageSent() {
        AppsFlyerLib.getInstance().logEvent(mContext, "message_sent", null);
    }

    @Override
    public void feedPosted() {
        AppsFlyerLib.getInstance().logEvent(mContext, "feed_post", null);
    }

    @Override
    public void meetmeVote(boolean positive) {
        Map<String, Object> values = new HashMap<>();
        // Both vote directions go to the one "voted" event, told apart by this boolean parameter.
        values.put("positive", positive);
        AppsFlyerLib.getInstance().logEvent(mContext, "voted", values);
    }

    @Override
    public void invited() {
        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.INVITE, null);
    }

    @Override
    public void screenViewed(String screen) {
        Map<String, Object> values = new HashMap<>();
        // The screen name rides in the content-type slot of a content-view event.
        values.put(AFInAppEventParameterName.CONTENT_TYPE, screen);
        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.CONTENT_VIEW, values);
    }

    @Override
    public void signedUp() {
        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.COMPLETE_REGISTRATION, null);
    }
}
