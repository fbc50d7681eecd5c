// Stand-in for the Swrve SDK's settings (com.swrve.sdk.config, not served on Maven Central), with
// the setters the app calls.
package com.swrve.sdk.config;

import com.swrve.sdk.SwrveNotificationConfig;

public class SwrveConfig {

    public boolean flag;
    public SwrveNotificationConfig notificationConfig;

    /** The one switch the app sets (off). */
    public void setAutoDownloadCampaignsAndResources(boolean flag) {
        this.flag = flag;
    }

    public void setNotificationConfig(SwrveNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }
}
