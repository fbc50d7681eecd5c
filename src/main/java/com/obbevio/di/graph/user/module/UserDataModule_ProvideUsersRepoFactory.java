/*
 * Supplies a UsersRepo by resolving a String, a ProfileApi, a UsersLocalCache and an
 * IReportService and passing them to UserDataModule.provideUsersRepo. UsersLocalCache is the type
 * UserDataModule_ProvideUsersLocalCacheFactory returns. Nothing is cached; each get() queries all
 * four providers and calls the module method again.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.ProfileApi;
import com.obbevio.data.UsersRepo;
import com.obbevio.data.cache.UsersLocalCache;
import com.obbevio.service.interfaces.IReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideUsersRepoFactory implements Factory<UsersRepo> {
  public final Provider<String> stringValue;

  public final Provider<ProfileApi> profileApi;

  public final Provider<UsersLocalCache> usersLocalCache;

  public final Provider<IReportService> reportService;

  public UserDataModule_ProvideUsersRepoFactory(Provider<String> stringValue, Provider<ProfileApi> profileApi, Provider<UsersLocalCache> usersLocalCache, Provider<IReportService> reportService) {
    this.stringValue = stringValue;
    this.profileApi = profileApi;
    this.usersLocalCache = usersLocalCache;
    this.reportService = reportService;
  }

  @Override
  public UsersRepo get() {
    // A null repository is rejected with NullPointerException and the stated message.
    return Preconditions.checkNotNull(UserDataModule.provideUsersRepo(stringValue.get(), profileApi.get(), usersLocalCache.get(), reportService.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
