package io.wondrous.sns.repo;

/**
 * A cache that can tell whether what it holds may still be used.
 */
public interface ValidatedCache<CacheType> extends Cache<CacheType> {

    boolean isCacheValid();
}
