// Stand-in for MoPub's MopubViewLifecycle (com.mopub.mobileads), which Maven Central doesn't serve:
// the banner view's request settings and refresh switches, which DefaultImpls keeps on the view's
// AdViewController. It reaches no ad server.
package com.mopub.mobileads;

import android.location.Location;

import java.util.Map;

public interface MopubViewLifecycle {
    AdViewController getAdViewController();

    void setAdUnitId(String value);

    String getAdUnitId();

    void setKeywords(String keywords);

    String getKeywords();

    void setUserDataKeywords(String keywords);

    String getUserDataKeywords();

    Location getLocation();

    int getAdWidth();

    int getAdHeight();

    Map<String, Object> getLocalExtras();

    void setLocalExtras(Map<String, Object> localExtras);

    void pauseAutoRefresh();

    void resumeAutoRefresh();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void setAdUnitId(MopubViewLifecycle view, String value) {
            AdViewController controller = view.getAdViewController();
            if (controller != null) {
                controller.setAdUnitId(value);
            }
        }

        public static String getAdUnitId(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getAdUnitId() : null;
        }

        public static void setKeywords(MopubViewLifecycle view, String keywords) {
            AdViewController controller = view.getAdViewController();
            if (controller != null) {
                controller.setKeywords(keywords);
            }
        }

        public static String getKeywords(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getKeywords() : null;
        }

        public static void setUserDataKeywords(MopubViewLifecycle view, String keywords) {
            AdViewController controller = view.getAdViewController();
            if (controller != null) {
                controller.setUserDataKeywords(keywords);
            }
        }

        public static String getUserDataKeywords(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getUserDataKeywords() : null;
        }

        public static Location getLocation(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getLocation() : null;
        }

        public static int getAdWidth(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getAdWidth() : 0;
        }

        public static int getAdHeight(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getAdHeight() : 0;
        }

        public static Map<String, Object> getLocalExtras$TmgAds_release(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            return controller != null ? controller.getLocalExtras() : new java.util.HashMap<>();
        }

        public static void setLocalExtras$TmgAds_release(MopubViewLifecycle view, Map<String, Object> localExtras) {
            AdViewController controller = view.getAdViewController();
            if (controller != null) {
                controller.setLocalExtras(localExtras);
            }
        }

        public static void pauseAutoRefresh(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            if (controller != null) {
                controller.mShouldAllowAutoRefresh = false;
                controller.setAutoRefreshStatus(false);
            }
        }

        public static void resumeAutoRefresh(MopubViewLifecycle view) {
            AdViewController controller = view.getAdViewController();
            if (controller != null) {
                controller.mShouldAllowAutoRefresh = true;
                controller.setAutoRefreshStatus(true);
                controller.scheduleRefreshTimerIfEnabled();
            }
        }
    }
}
