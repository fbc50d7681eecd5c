package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Something that is logged as a map of named values.
 */
public interface Properties {

    @NonNull
    Map<String, Object> getProperties();

    void put(@NonNull String key, @NonNull Object value);
}
