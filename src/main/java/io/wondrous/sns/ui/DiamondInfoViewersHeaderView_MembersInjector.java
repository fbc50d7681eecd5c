/*
 * Sets the app-specifics field of DiamondInfoViewersHeaderView from appSpecificsProvider, which
 * must be assigned before injectMembers runs. setupWithAppSpecifics later replaces that value with
 * its own argument.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Provider;

public final class DiamondInfoViewersHeaderView_MembersInjector implements MembersInjector<DiamondInfoViewersHeaderView> {
  public Provider<SnsAppSpecifics> appSpecificsProvider;

  @Override
  public void injectMembers(DiamondInfoViewersHeaderView instance) {
    injectAppSpecifics(instance, appSpecificsProvider.get());
  }

  public static void injectAppSpecifics(DiamondInfoViewersHeaderView instance,
      SnsAppSpecifics appSpecifics) {
    instance.mAppSpecifics = appSpecifics;
  }
}
