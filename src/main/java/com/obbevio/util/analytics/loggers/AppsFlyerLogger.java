package com.obbevio.util.analytics.loggers;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.obbevio.experiments.ExperimentsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports purchases to AppsFlyer.
 */
public class AppsFlyerLogger {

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
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REVENUE, price);
        values.put(AFInAppEventParameterName.CONTENT_TYPE, "vip");
        values.put(AFInAppEventParameterName.CONTENT_ID, sku);
        values.put("billing_period", billingPeriod);
        values.put(AFInAppEventParameterName.SUCCESS, success);
        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.PURCHASE, values);
    }
}
