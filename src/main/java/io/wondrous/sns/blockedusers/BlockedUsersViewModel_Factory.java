/*
 * Dagger factory that builds a BlockedUsersViewModel from a relations repository, an Rx
 * transformer and the app specifics, all drawn from providers.
 */
package io.wondrous.sns.blockedusers;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BlockedUsersViewModel_Factory implements Factory {
  public final Provider<RelationsRepository> relationsRepository;

  public final Provider<RxTransformer> rxTransformer;

  public final Provider<SnsAppSpecifics> appSpecifics;

  public BlockedUsersViewModel_Factory(Provider<RelationsRepository> relationsRepository,
      Provider<RxTransformer> rxTransformer, Provider<SnsAppSpecifics> appSpecifics) {
    this.relationsRepository = relationsRepository;
    this.rxTransformer = rxTransformer;
    this.appSpecifics = appSpecifics;
  }

  @Override
  public Object get() {
    // Each call reads all three providers again, so whether the view models share dependencies
    // depends on those providers' scopes.
    return new BlockedUsersViewModel(this.relationsRepository.get(), this.rxTransformer.get(), this.appSpecifics.get());
  }
}
