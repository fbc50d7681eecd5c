package io.wondrous.sns.di;

import io.wondrous.sns.data.comparator.UnlockablesComparator;

/**
 * Each get() asks SnsAppProvidesModule for a comparator; nothing is kept between calls.
 */
public final class UnlockablesComparatorProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        UnlockablesComparator object = SnsAppProvidesModule.unlockablesComparator();
        dagger.internal.Preconditions.checkNotNullFromProvides(object);
        return object;
    }
}
