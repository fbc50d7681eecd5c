// Stand-in for Millennial Media's AppInfo (com.millennialmedia), an SDK no registry serves: the
// app's site id, set through setSiteId.
package com.millennialmedia;

public class AppInfo {
    private String siteId;

    public AppInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }
}
