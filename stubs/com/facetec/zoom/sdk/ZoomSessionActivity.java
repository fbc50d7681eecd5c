// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the session screen. With no licence accepted no session can run, so a launch ends at once
// as invalid-licence and the app's processor hears so.
package com.facetec.zoom.sdk;

import android.app.Activity;

public class ZoomSessionActivity extends Activity {
    public static void createAndLaunchZoomSession(Activity activity, ZoomFaceMapProcessor processor) {
        processor.processZoomSessionResultWhileZoomWaits(
                new ZoomSessionResult(ZoomSessionStatus.LICENSE_EXPIRED_OR_INVALID, null),
                new ZoomFaceMapResultCallback() {
                    @Override
                    public void succeed() {
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }
}
