/*
 * Owns the banners that views took from a shared MrecPool for one placement, so that all of them
 * can be destroyed together.
 */
package com.obbevio.ads.pool;

import com.obbevio.ads.AdBanner;
import com.obbevio.ads.interfaces.Destroyable;

import java.util.ArrayList;

public class LocalMrecPool implements Destroyable {

    public final MrecPool pool;
    public final String placement;
    /**
     * Views such as the MREC container add the banners they take from the shared pool to this list
     * and remove them when they destroy them.
     */
    public final ArrayList<AdBanner> banners = new ArrayList<>();

    public LocalMrecPool(MrecPool pool, String placement) {
        this.pool = pool;
        this.placement = placement;
    }

    @Override
    public void destroy() {
        // Null entries are skipped. The list is cleared afterwards, so a second destroy call finds
        // nothing left to destroy.
        if (banners != null && !banners.isEmpty()) {
            for (AdBanner banner : banners) {
                if (banner != null) {
                    banner.destroy();
                }
            }
        }
        banners.clear();
    }
}
