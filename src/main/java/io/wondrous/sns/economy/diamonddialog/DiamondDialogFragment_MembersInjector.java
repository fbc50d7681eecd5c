package io.wondrous.sns.economy.diamonddialog;

import dagger.MembersInjector;

public final class DiamondDialogFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // Any object that is not a DiamondDialogFragment throws ClassCastException here.
    DiamondDialogFragment instance = (DiamondDialogFragment) o;
    throw null;
  }
}
