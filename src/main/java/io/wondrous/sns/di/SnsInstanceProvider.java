/*
 * Returns the SearchHelperStore from SnsAppProvidesModule on each get(), and throws a
 * NullPointerException if that method returns null.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.SearchHelperStore;

public final class SnsInstanceProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        SearchHelperStore searchHelperStore = SnsAppProvidesModule.searchHelperStore();
        dagger.internal.Preconditions.checkNotNullFromProvides(searchHelperStore);
        return searchHelperStore;
    }
}
