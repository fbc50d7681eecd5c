/*
 * Dagger factory with a no-argument constructor and no provider fields.
 */
package io.wondrous.sns.economy.diamonddialog;

import dagger.internal.Factory;

public final class DiamondDialog_Module_ProvidesDiamondDialogViewModelFactory implements Factory {
  public DiamondDialog_Module_ProvidesDiamondDialogViewModelFactory() {
  }

  @Override
  public Object get() {
    throw null;
  }
}
