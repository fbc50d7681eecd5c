// Stand-in for MoPub's PrecacheController (com.mopub.mobileads), which Maven Central doesn't serve:
// an AdViewController that keeps up to a set number of ad responses ahead. It reaches no ad server,
// so no response is ever cached and no waterfall request is current (-1).
package com.mopub.mobileads;

import java.util.ArrayList;
import java.util.List;

public class PrecacheController extends AdViewController {
    private final List<AdData> cache = new ArrayList<>();
    private int cacheMaxSize = 1;
    private int currentWaterfallRequestId = -1;

    public PrecacheController(MoPubView view) {
        super(view);
    }

    public int getCurrentWaterfallRequestId() {
        return currentWaterfallRequestId;
    }

    public void invalidateCache() {
        cache.clear();
    }

    public void setCacheMaxSize(int cacheMaxSize) {
        this.cacheMaxSize = cacheMaxSize;
        while (cache.size() > Math.max(0, cacheMaxSize)) {
            cache.remove(cache.size() - 1);
        }
    }
}
