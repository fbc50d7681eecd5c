/*
 * Serves three different tools-menu values from one Dagger Factory, chosen by kind: 0 gives
 * suppress-tracking, 1 gives the title, and any other kind gives the ToolsMenuItemType list. Each
 * branch reads the fragment from fragmentProvider again on every get().
 */
package io.wondrous.sns.toolsmenu;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.config.ToolsMenuItemType;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ToolsMenuModuleFactory implements Factory {

  public final int kind;

  public final Provider fragmentProvider;

  public ToolsMenuModuleFactory(Factory fragmentProvider, int kind) {
    this.kind = kind;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Provider fragmentProvider = this.fragmentProvider;

    if (kind == 0) {
      return ToolsMenuModule.providesSuppressTracking((Fragment) fragmentProvider.get());
    }
    // Only the item list is null-checked; the values for kinds 0 and 1 are returned without that
    // check.
    if (kind != 1) {
      List<ToolsMenuItemType> items = ToolsMenuModule.providesToolsMenuItems((Fragment) fragmentProvider.get());
      dagger.internal.Preconditions.checkNotNullFromProvides(items);
      return items;
    }
    return ToolsMenuModule.providesTitle((Fragment) fragmentProvider.get());
  }
}
