package io.wondrous.sns.di;

import com.google.gson.Gson;

/**
 * Holds no state. Each get() returns SnsModule.gson(), with no caching in this class.
 */
public final class GsonProvider implements vv.c_2 {
    @Override
    public Object get() {
        Gson gson = SnsModule.gson();
        vv.g.c(gson);
        return gson;
    }
}
