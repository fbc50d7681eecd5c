// Stand-in for MoPub's AdAdapter (com.mopub.mobileads), which Maven Central doesn't serve: holds
// the response data (mAdData) of the ad it shows; invalidate() sets the invalidated flag
// (mIsInvalidated).
package com.mopub.mobileads;

public class AdAdapter {
    public AdData mAdData;
    public boolean mIsInvalidated;

    public AdAdapter(AdData adData) {
        this.mAdData = adData;
    }

    public void invalidate() {
        mIsInvalidated = true;
    }
}
