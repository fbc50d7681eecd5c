// Stand-in for MoPub's AdAdapter (com.mopub.mobileads), which Maven Central doesn't serve: holds
// the response data (h) of the ad it shows; c() invalidates it and sets the invalidated flag (g).
package com.mopub.mobileads;

public class AdAdapter {
    public AdData h;
    public boolean g;

    public AdAdapter(AdData adData) {
        this.h = adData;
    }

    public void c() {
        g = true;
    }
}
