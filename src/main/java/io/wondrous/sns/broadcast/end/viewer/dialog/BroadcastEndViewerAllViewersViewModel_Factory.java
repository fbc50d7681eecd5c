/*
 * Builds the all-viewers view model from two string providers, the broadcast id and the streamer
 * id. Each get call asks both providers for a value.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastEndViewerAllViewersViewModel_Factory implements Factory {
    public final Provider<String> broadcastIdProvider;
    public final Provider<String> streamerIdProvider;

    public BroadcastEndViewerAllViewersViewModel_Factory(Provider<String> broadcastIdProvider, Provider<String> streamerIdProvider) {
        this.broadcastIdProvider = broadcastIdProvider;
        this.streamerIdProvider = streamerIdProvider;
    }

    @Override
    public Object get() {
        // Both ids are Strings, so only their position tells them apart: the broadcast id comes
        // first and the streamer id second.
        return new BroadcastEndViewerAllViewersViewModel(this.broadcastIdProvider.get(), this.streamerIdProvider.get());
    }
}
