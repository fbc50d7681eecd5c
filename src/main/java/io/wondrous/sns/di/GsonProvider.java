package io.wondrous.sns.di;

import com.google.gson.Gson;

/**
 * Holds no state. Each get() returns SnsAppProvidesModule.gson(), with no caching in this class.
 */
public final class GsonProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        Gson gson = SnsAppProvidesModule.gson();
        dagger.internal.Preconditions.checkNotNullFromProvides(gson);
        return gson;
    }
}
