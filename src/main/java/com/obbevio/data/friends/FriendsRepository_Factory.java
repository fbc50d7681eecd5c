/*
 * Builds FriendsRepository instances for dependency injection. It holds one Provider per
 * constructor argument, and each get call asks every provider for a value and passes the values,
 * in constructor order, to newInstance. The static create method returns a factory over given
 * providers, and newInstance can also be called directly with ready values. No instance is cached
 * here, so whether repositories are shared depends on the scoping around this factory.
 */
package com.obbevio.data.friends;

import com.obbevio.api.v1.FriendsApi;
import com.obbevio.data.usecase.FriendRequestAcceptAllUseCase;
import com.obbevio.data.usecase.FriendRequestCancelUseCase;
import com.obbevio.data.usecase.FriendRequestGetUseCase;
import com.obbevio.data.usecase.FriendRequestRespondUseCase;
import com.obbevio.data.usecase.FriendRequestSendUseCase;
import com.obbevio.provider.ContractFacade;

import javax.inject.Provider;

public final class FriendsRepository_Factory implements Provider<FriendsRepository> {
  /**
   * Each provider field feeds exactly one constructor argument of FriendsRepository.
   */
  private final Provider<FriendsApi> friendsApiProvider;

  private final Provider<ContractFacade> contractProvider;

  /**
   * The primary user id comes through a String provider, so it is read again on each get call
   * rather than fixed when the factory is built.
   */
  private final Provider<String> primaryUserIdProvider;

  private final Provider<FriendRequestGetUseCase> friendRequestGetUseCaseProvider;

  private final Provider<FriendRequestSendUseCase> friendRequestSendUseCaseProvider;

  private final Provider<FriendRequestRespondUseCase> friendRequestRespondUseCaseProvider;

  private final Provider<FriendRequestCancelUseCase> friendRequestCancelUseCaseProvider;

  private final Provider<FriendRequestAcceptAllUseCase> friendRequestAcceptAllUseCaseProvider;

  /**
   * The constructor and create take the same eight providers in the same order as the parameters
   * of newInstance.
   */
  public FriendsRepository_Factory(Provider<FriendsApi> friendsApiProvider,
      Provider<ContractFacade> contractProvider,
      Provider<String> primaryUserIdProvider,
      Provider<FriendRequestGetUseCase> friendRequestGetUseCaseProvider,
      Provider<FriendRequestSendUseCase> friendRequestSendUseCaseProvider,
      Provider<FriendRequestRespondUseCase> friendRequestRespondUseCaseProvider,
      Provider<FriendRequestCancelUseCase> friendRequestCancelUseCaseProvider,
      Provider<FriendRequestAcceptAllUseCase> friendRequestAcceptAllUseCaseProvider) {
    // The providers are only stored here, so no dependency is resolved until get runs.
    this.friendsApiProvider = friendsApiProvider;
    this.contractProvider = contractProvider;
    this.primaryUserIdProvider = primaryUserIdProvider;
    this.friendRequestGetUseCaseProvider = friendRequestGetUseCaseProvider;
    this.friendRequestSendUseCaseProvider = friendRequestSendUseCaseProvider;
    this.friendRequestRespondUseCaseProvider = friendRequestRespondUseCaseProvider;
    this.friendRequestCancelUseCaseProvider = friendRequestCancelUseCaseProvider;
    this.friendRequestAcceptAllUseCaseProvider = friendRequestAcceptAllUseCaseProvider;
  }

  @Override
  public FriendsRepository get() {
    // Each call resolves all eight providers and returns a new FriendsRepository; a provider that
    // throws stops construction before the repository exists.
    return newInstance(friendsApiProvider.get(), contractProvider.get(), primaryUserIdProvider.get(), friendRequestGetUseCaseProvider.get(), friendRequestSendUseCaseProvider.get(), friendRequestRespondUseCaseProvider.get(), friendRequestCancelUseCaseProvider.get(), friendRequestAcceptAllUseCaseProvider.get());
  }

  /**
   * Only wraps the given providers; none of them is called until get runs.
   */
  public static FriendsRepository_Factory create(Provider<FriendsApi> friendsApiProvider,
      Provider<ContractFacade> contractProvider,
      Provider<String> primaryUserIdProvider,
      Provider<FriendRequestGetUseCase> friendRequestGetUseCaseProvider,
      Provider<FriendRequestSendUseCase> friendRequestSendUseCaseProvider,
      Provider<FriendRequestRespondUseCase> friendRequestRespondUseCaseProvider,
      Provider<FriendRequestCancelUseCase> friendRequestCancelUseCaseProvider,
      Provider<FriendRequestAcceptAllUseCase> friendRequestAcceptAllUseCaseProvider) {
    return new FriendsRepository_Factory(friendsApiProvider, contractProvider, primaryUserIdProvider, friendRequestGetUseCaseProvider, friendRequestSendUseCaseProvider, friendRequestRespondUseCaseProvider, friendRequestCancelUseCaseProvider, friendRequestAcceptAllUseCaseProvider);
  }

  /**
   * Passes the arguments straight to the FriendsRepository constructor in the same order, with no
   * checks for null values.
   */
  public static FriendsRepository newInstance(FriendsApi friendsApi, ContractFacade contract,
      String primaryUserId, FriendRequestGetUseCase friendRequestGetUseCase,
      FriendRequestSendUseCase friendRequestSendUseCase,
      FriendRequestRespondUseCase friendRequestRespondUseCase,
      FriendRequestCancelUseCase friendRequestCancelUseCase,
      FriendRequestAcceptAllUseCase friendRequestAcceptAllUseCase) {
    return new FriendsRepository(friendsApi, contract, primaryUserId, friendRequestGetUseCase, friendRequestSendUseCase, friendRequestRespondUseCase, friendRequestCancelUseCase, friendRequestAcceptAllUseCase);
  }
}
