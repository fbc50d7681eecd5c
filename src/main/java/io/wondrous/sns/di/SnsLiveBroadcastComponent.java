package io.wondrous.sns.di;

import dagger.Subcomponent;

/**
 * Child graph of one live broadcast, built anew for each broadcast from the live component.
 */
@Subcomponent
public interface SnsLiveBroadcastComponent extends ComponentMarker {
    @Subcomponent.Builder
    interface Builder {
        SnsLiveBroadcastComponent build();
    }
}
