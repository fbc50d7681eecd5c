/*
 * Supplies a TreasureDropDisplayManager by passing the Fragment from fragmentProvider to
 * ChatMessagesModule.providesTreasureDropDisplayManager; a null result throws instead of being
 * returned.
 */
package io.wondrous.sns.ui;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.ui.views.TreasureDropDisplayManager;

import javax.inject.Provider;

public final class ChatMessagesModule_ProvidesTreasureDropDisplayManagerFactory implements Factory<TreasureDropDisplayManager> {
  /**
   * Must be set before get() is called.
   */
  public Provider<Fragment> fragmentProvider;

  @Override
  public TreasureDropDisplayManager get() {
    return Preconditions.checkNotNull(ChatMessagesModule.providesTreasureDropDisplayManager(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
