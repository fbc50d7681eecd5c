package com.obbevio.ads.interfaces;

/**
 * Holds ads that are to be destroyed when their owner goes away.
 */
public interface Destroyable {

    void destroy();
}
