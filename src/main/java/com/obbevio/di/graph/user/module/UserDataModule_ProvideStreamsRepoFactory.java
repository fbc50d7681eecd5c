/*
 * Dagger factory for StreamsRepo. Each get() reads seven providers and passes their values to
 * UserDataModule.provideStreamsRepo; nothing is cached, so every call constructs a new repository
 * from freshly resolved dependencies.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.StreamerApi;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.data.cache.StreamGiftCache;
import com.obbevio.live.xmpp.RxXmpp;
import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideStreamsRepoFactory implements Factory<StreamsRepo> {
  /**
   * The account id, the first String argument of provideStreamsRepo; deviceId below is the second.
   */
  public final Provider<String> stringValue;

  public final Provider<ContractFacade> contractFacade;

  public final Provider<StreamerApi> streamerApi;

  public final Provider<UsersRepo> usersRepo;

  public final Provider<String> deviceId;

  public final Provider<RxXmpp> rxXmpp;

  public final Provider<StreamGiftCache> streamGiftCache;

  public UserDataModule_ProvideStreamsRepoFactory(Provider<String> stringValue, Provider<ContractFacade> contractFacade, Provider<StreamerApi> streamerApi, Provider<UsersRepo> usersRepo, Provider<String> deviceId, Provider<RxXmpp> rxXmpp, Provider<StreamGiftCache> streamGiftCache) {
    this.stringValue = stringValue;
    this.contractFacade = contractFacade;
    this.streamerApi = streamerApi;
    this.usersRepo = usersRepo;
    this.deviceId = deviceId;
    this.rxXmpp = rxXmpp;
    this.streamGiftCache = streamGiftCache;
  }

  @Override
  public StreamsRepo get() {
    // Both String providers are passed positionally, so swapping stringValue and deviceId here
    // would compile and silently mix up the two ids.
    return Preconditions.checkNotNull(UserDataModule.provideStreamsRepo(stringValue.get(), contractFacade.get(), streamerApi.get(), usersRepo.get(), deviceId.get(), rxXmpp.get(), streamGiftCache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
