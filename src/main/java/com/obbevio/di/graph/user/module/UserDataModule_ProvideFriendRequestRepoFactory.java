/*
 * Assembles a FriendsRepo by resolving a String, a ContractFacade, a BriteContentResolver and an
 * IFriendRequestService and passing them in that order to UserDataModule.provideFriendRequestRepo.
 * The ContractFacade type matches what UserDataModule_ProvideContractFacadeFactory returns. This
 * class keeps no result, so each get() queries all four providers and calls the module method
 * again.
 */
package com.obbevio.di.graph.user.module;

import com.squareup.sqlbrite.BriteContentResolver;
import com.obbevio.data.FriendsRepo;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IFriendRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideFriendRequestRepoFactory implements Factory<FriendsRepo> {
  public final Provider<String> stringValue;

  public final Provider<ContractFacade> contractFacade;

  public final Provider<BriteContentResolver> briteContentResolver;

  public final Provider<IFriendRequestService> friendRequestService;

  public UserDataModule_ProvideFriendRequestRepoFactory(Provider<String> stringValue, Provider<ContractFacade> contractFacade, Provider<BriteContentResolver> briteContentResolver, Provider<IFriendRequestService> friendRequestService) {
    this.stringValue = stringValue;
    this.contractFacade = contractFacade;
    this.briteContentResolver = briteContentResolver;
    this.friendRequestService = friendRequestService;
  }

  @Override
  public FriendsRepo get() {
    // A null repository from the module method causes NullPointerException with this message.
    return Preconditions.checkNotNull(UserDataModule.provideFriendRequestRepo(stringValue.get(), contractFacade.get(), briteContentResolver.get(), friendRequestService.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
