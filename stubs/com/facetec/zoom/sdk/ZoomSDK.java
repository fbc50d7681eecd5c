// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the licence check stays in force: no licence is ever accepted, so initialization always
// reports failure and no session starts.
package com.facetec.zoom.sdk;

import android.content.Context;

public final class ZoomSDK {
    static ZoomCustomization customization = new ZoomCustomization();
    static ZoomCustomization lowLightCustomization;

    private ZoomSDK() {
    }

    public interface InitializeCallback {
        void onCompletion(boolean successful);
    }

    public static void initializeWithLicense(Context context, String licenseText, String licenseKeyIdentifier,
            String faceMapEncryptionKey, boolean preloadZoomSDK, InitializeCallback callback) {
        callback.onCompletion(false);
    }

    public static void setCustomization(ZoomCustomization zoomCustomization) {
        customization = zoomCustomization;
    }

    public static void setLowLightCustomization(ZoomCustomization zoomCustomization) {
        lowLightCustomization = zoomCustomization;
    }
}
