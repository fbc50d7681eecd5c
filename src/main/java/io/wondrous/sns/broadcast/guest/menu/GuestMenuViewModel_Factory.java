/*
 * Builds the guest menu view model from its arguments and three repositories. Each get call asks
 * every provider for a value and constructs a new view model.
 */
package io.wondrous.sns.broadcast.guest.menu;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.ProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GuestMenuViewModel_Factory implements Factory {
    public final Provider<GuestMenuArgs> argsProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<MetadataRepository> metadataRepositoryProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * The constructor takes the profile provider before the metadata provider, which reverses the
     * field declaration order; get passes values in this constructor's order.
     */
    public GuestMenuViewModel_Factory(Provider<GuestMenuArgs> argsProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<MetadataRepository> metadataRepositoryProvider) {
        this.argsProvider = argsProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
    }

    @Override
    public Object get() {
        // Arguments go first, followed by the config, profile and metadata repositories.
        return new GuestMenuViewModel(this.argsProvider.get(), this.configRepositoryProvider.get(), this.profileRepositoryProvider.get(), this.metadataRepositoryProvider.get());
    }
}
