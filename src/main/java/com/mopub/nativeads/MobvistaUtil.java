/*
 * Initializes the Mobvista SDK for an app id and key. It fetches the configuration map, sets each
 * listed GDPR flag and the authority_all_info flag to value 0 on the application context, and then
 * calls init with the map. Because the flags are set first, they are in place before init runs.
 */
package com.mopub.nativeads;

import android.content.Context;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.Map;

public final class MobvistaUtil {

    public static final String[] GDPR_FLAGS = new String[] {
            "authority_general_data",
            "authority_device_id",
            "authority_gps",
            "authority_imei_mac",
            "authority_android_id",
            "authority_applist",
            "authority_app_download",
            "authority_app_progress"
    };

    public static void init(Context context, String appId, String appKey) {
        context = context.getApplicationContext();
        MobVistaSDK mobVistaSDK = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = mobVistaSDK.getMVConfigurationMap(appId, appKey);
        // All eight listed flags get value 0, then authority_all_info gets the same value.
        for (String flag : GDPR_FLAGS) {
            mobVistaSDK.setUserPrivateInfoType(context, flag, 0);
        }
        mobVistaSDK.setUserPrivateInfoType(context, "authority_all_info", 0);
        mobVistaSDK.init(map, context.getApplicationContext());
    }
}
