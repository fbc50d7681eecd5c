// Stand-in for the Mobvista SDK (com.mobvista.msdk), which no reachable registry serves: keeps the
// configuration and privacy flags the app sets; initializing reaches no server and no Mobvista ad
// comes back.
package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {

    final Map<String, Integer> privateInfoTypes = new HashMap<>();

    /** The configuration to init the SDK with: the app's id and key. */
    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setUserPrivateInfoType(Context context, String type, int status) {
        privateInfoTypes.put(type, status);
    }

    public void init(Map<String, String> configuration, Context context) {
    }
}
