package com.obbevio.store;

/**
 * Marks the two sides of the store's launch extras: the builder that writes them and the state
 * that reads them back under the same keys.
 */
public interface StoreActivityExtras {
}
