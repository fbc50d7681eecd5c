/*
 * Dagger members injector for StoreActivityUi; its static helper writes the formatter bound under
 * the "product_subtitle" qualifier into the UI's field.
 */
package com.obbevio.store;

import com.obbevio.live.text.formater.NumberFormatter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

public final class StoreActivityUi_MembersInjector implements MembersInjector<StoreActivityUi> {

  @Override
  public void injectMembers(StoreActivityUi instance) {
    throw null;
  }

  @Named("product_subtitle")
  @InjectedFieldSignature("com.obbevio.store.StoreActivityUi.mTitleFormatter")
  public static void injectTitleFormatter(StoreActivityUi instance, NumberFormatter mTitleFormatter) {
    instance.mTitleFormatter = mTitleFormatter;
  }
}
