/*
 * FaceUnity effect settings: excluded devices, bundles and their local lifetime in days, license
 * key, tracked features.
 */
package io.wondrous.sns.data.config;

import java.util.List;

public interface FaceUnityConfig {

    List<String> getBlacklistedDevices();

    FaceUnityBundle getBundles();

    int getBundlesLocalStorageLifeTimeInDays();

    boolean getEnabled();

    byte[] getLicenseKey();

    List<String> getTrackedFeatures();
}
