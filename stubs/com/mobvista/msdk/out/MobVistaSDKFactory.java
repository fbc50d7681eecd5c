// Stand-in for the Mobvista SDK's MobVistaSDKFactory (com.mobvista.msdk.out), which no reachable
// registry serves: hands out the one SDK instance.
package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

public final class MobVistaSDKFactory {

    private static final MobVistaSDK sdk = new MobVistaSDK();

    private MobVistaSDKFactory() {
    }

    public static MobVistaSDK getMobVistaSDK() {
        return sdk;
    }
}
