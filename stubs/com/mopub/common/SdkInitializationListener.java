// Stand-in for MoPub's SdkInitializationListener (com.mopub.common), which Maven Central doesn't
// serve: told when the SDK has finished initializing.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
