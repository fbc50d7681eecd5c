package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

/**
 * Holds a value that can be read, replaced and cleared.
 */
public interface Cache<CacheType> {

    void clear();

    @Nullable
    CacheType get();

    void put(@Nullable CacheType value);
}
