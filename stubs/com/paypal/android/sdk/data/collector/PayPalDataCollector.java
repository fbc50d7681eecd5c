package com.paypal.android.sdk.data.collector;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for PayPal's device data collector (data-collector, with its Magnes SDK), which
 * collects the device's data and sends it to PayPal's risk servers, none of which is a setting
 * here. It collects and sends nothing: the client metadata id is the pairing id the request gives,
 * else the installation's id.
 */
public class PayPalDataCollector {

    public static String getClientMetadataId(Context context) {
        return getClientMetadataId(context, null);
    }

    public static String getClientMetadataId(Context context, String pairingId) {
        return TextUtils.isEmpty(pairingId) ? InstallationIdentifier.getInstallationGUID(context) : pairingId;
    }
}
