/*
 * Static setters that assign FansTabFragment's three injected fields directly, relying on those
 * fields being package-private and visible within this package.
 */
package io.wondrous.sns.ui;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;

public abstract class FansTabFragmentInjector {
  public static void setAppSpecifics(FansTabFragment target, SnsAppSpecifics param) {
    target.appSpecifics = param;
  }

  public static void setConfigRepository(FansTabFragment target, ConfigRepository param) {
    target.configRepository = param;
  }

  public static void setViewModelFactory(FansTabFragment target, ViewModelProvider.Factory param) {
    target.viewModelFactory = param;
  }
}
