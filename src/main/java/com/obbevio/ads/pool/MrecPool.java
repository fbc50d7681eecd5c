package com.obbevio.ads.pool;

import com.obbevio.ads.AdBanner;

/**
 * Hands out MREC banners by placement.
 */
public interface MrecPool {

    AdBanner get(String placement);
}
