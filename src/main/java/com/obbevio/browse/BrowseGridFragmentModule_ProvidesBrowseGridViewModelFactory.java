/*
 * Dagger Factory for BrowseGridViewModel whose get() throws on every call instead of returning
 * one.
 */
package com.obbevio.browse;

import dagger.internal.Factory;

public final class BrowseGridFragmentModule_ProvidesBrowseGridViewModelFactory implements Factory<BrowseGridViewModel> {

  @Override
  public BrowseGridViewModel get() {
    throw null;
  }
}
