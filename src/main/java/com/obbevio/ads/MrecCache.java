package com.obbevio.ads;

import com.obbevio.ads.pool.LocalMrecPool;
import com.obbevio.ads.pool.MrecPool;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * One screen's MREC banners: a LocalMrecPool per placement, kept for the life of the screen so
 * that every inline ad adapter the screen builds for a placement shares it.
 */
public class MrecCache {

    public final Map<String, LocalMrecPool> pools = new HashMap<>();

    @Inject
    public MrecCache() {
    }

    public LocalMrecPool get(MrecPool pool, String placement) {
        LocalMrecPool localPool = pools.get(placement);
        if (localPool == null) {
            localPool = new LocalMrecPool(pool, placement);
            pools.put(placement, localPool);
        }
        return localPool;
    }
}
