/*
 * Binds per-account data access. ContractFacade and RxContracts wrap the content resolver for one
 * account id, and most repositories and caches here are built on ContractFacade together with
 * BriteContentResolver. UsersRepo depends on UsersLocalCache, and StreamsRepo depends on
 * UsersRepo, RxXmpp and StreamGiftCache, so these bindings form a chain that the graph resolves
 * from the bottom up. Every method is static and builds a new object on each call.
 */
package com.obbevio.di.graph.user.module;

import android.content.ContentResolver;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.cache.StreamGiftCache;
import com.obbevio.data.cache.UsersLocalCache;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.live.xmpp.RxXmpp;
import com.obbevio.live.xmpp.XmppManager;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IReportService;
import com.squareup.sqlbrite.BriteContentResolver;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

/**
 * The signed-in user's content-provider contracts and the repositories and caches read from them.
 */
@Module
public class UserDataModule {

  @Provides
  public static ContractFacade provideContractFacade(String accountId, ContentResolver contentResolver) {
    // ContractFacade takes the resolver first and the account id second, the reverse of this
    // method's parameter order.
    return new ContractFacade(contentResolver, accountId);
  }

  @Provides
  public static RxContracts provideRxContracts(String accountId, ContentResolver contentResolver,
      BriteContentResolver briteContentResolver, RxScheduler rxScheduler) {
    // ProfileRepository is built on this RxContracts, not on ContractFacade.
    return new RxContracts(accountId, contentResolver, briteContentResolver, rxScheduler);
  }

  @Provides
  public static FriendsRepo provideFriendRequestRepo(String accountId, ContractFacade contractFacade,
      BriteContentResolver briteContentResolver, IFriendRequestService friendRequestService) {
    return new FriendsRepo(accountId, contractFacade, briteContentResolver, friendRequestService);
  }

  @Provides
  public static StreamsRepo provideStreamsRepo(String accountId, ContractFacade contractFacade,
      StreamerApi streamerApi, UsersRepo usersRepo, String deviceId, RxXmpp rxXmpp, StreamGiftCache giftCache) {
    // The constructor order differs from the parameter list: usersRepo comes before streamerApi.
    // accountId and deviceId are both Strings, so swapping them would still compile.
    return new StreamsRepo(accountId, contractFacade, usersRepo, streamerApi, deviceId, rxXmpp, giftCache);
  }

  @Provides
  public static StreamGiftCache provideGiftCache(Context context, MemoryCache memoryCache) {
    // Glide.with(context) yields a RequestManager tied to the lifecycle of the context it is
    // given; the cache also takes the shared MemoryCache.
    return new StreamGiftCache(Glide.with(context), memoryCache);
  }

  @Provides
  public static PetsRepository providePetsRepository(String accountId, PetsApi petsApi,
      ContractFacade contractFacade, UserPetConfigPreference petConfigPreference) {
    return new PetsRepository(accountId, petsApi, contractFacade, petConfigPreference);
  }

  @Provides
  public static ProfileRepository provideProfileRepository(RxContracts rxContracts,
      TmgEconomyApi economyApi, AccountApi accountApi) {
    return new ProfileRepository(rxContracts, economyApi, accountApi);
  }

  /**
   * Each subscription gets its own XMPP manager.
   */
  @Provides
  public static RxXmpp provideRxXmpp(AuthenticationManager authenticationManager) {
    // A constructor reference is passed as a factory, not an instance, so no XmppManager exists
    // until RxXmpp invokes it.
    return new RxXmpp(XmppManager::new);
  }

  @Provides
  public static UsersLocalCache provideUsersLocalCache(String accountId, ContractFacade contractFacade,
      BriteContentResolver briteContentResolver) {
    // The local cache uses the same ContractFacade and BriteContentResolver as the other
    // account-scoped readers here.
    return new UsersLocalCache(accountId, contractFacade, briteContentResolver);
  }

  @Provides
  public static UsersRepo provideUsersRepo(String accountId, ProfileApi profileApi,
      UsersLocalCache usersLocalCache, IReportService reportService) {
    // UsersRepo pairs the remote ProfileApi with the local cache from provideUsersLocalCache, and
    // StreamsRepo in turn is built on this repository.
    return new UsersRepo(accountId, profileApi, usersLocalCache, reportService);
  }

  @Provides
  public static AlertsRepository providerAlertsRepository(ContractFacade contractFacade,
      BriteContentResolver briteContentResolver) {
    return new AlertsRepository(contractFacade, briteContentResolver);
  }

  @Provides
  public static BuyFactory providesBuyFactory(ContractFacade contractFacade, StoreApi storeApi) {
    // BuyFactory combines the account's contract with StoreApi.
    return new BuyFactory(contractFacade, storeApi);
  }
}
