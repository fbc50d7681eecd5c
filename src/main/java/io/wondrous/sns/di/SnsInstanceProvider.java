package io.wondrous.sns.di;

import io.wondrous.sns.SearchHelperStore;

public final class SnsInstanceProvider implements vv.c_2 {
    @Override
    public final Object get() {
        // Returned as Object, so callers must cast the result to SearchHelperStore.
        SearchHelperStore searchHelperStore = SnsAppModule2.searchHelperStore();
        vv.g.c(searchHelperStore);
        return searchHelperStore;
    }
}
