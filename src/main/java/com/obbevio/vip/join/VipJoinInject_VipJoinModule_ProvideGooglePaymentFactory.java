/*
 * Supplies a GooglePayment to Dagger by resolving its providers and passing their values, with the
 * IabManager provider wrapped as a lazy handle, into VipJoinModule.provideGooglePayment. Each
 * get() builds a fresh result from the module method.
 */
package com.obbevio.vip.join;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.billing.util.IabHelper;
import com.obbevio.billing.util.IabManager;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.payment.intercator.GooglePayment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvideGooglePaymentFactory implements Factory<GooglePayment> {
  public final Provider<IabHelper.IabPurchaser> iabPurchaserProvider;

  public final Provider<String> stringProvider;

  public final Provider<StoreApi> storeApiProvider;

  /**
   * This is the one provider that get() does not resolve right away; see the DoubleCheck.lazy
   * call.
   */
  public final Provider<IabManager> iabManagerProvider;

  public final Provider<VipSync> vipSyncProvider;

  public final Provider<VipJoinParams> paramsProvider;

  public VipJoinInject_VipJoinModule_ProvideGooglePaymentFactory(
      Provider<IabHelper.IabPurchaser> iabPurchaserProvider, Provider<String> stringProvider,
      Provider<StoreApi> storeApiProvider, Provider<IabManager> iabManagerProvider,
      Provider<VipSync> vipSyncProvider, Provider<VipJoinParams> paramsProvider) {
    this.iabPurchaserProvider = iabPurchaserProvider;
    this.stringProvider = stringProvider;
    this.storeApiProvider = storeApiProvider;
    this.iabManagerProvider = iabManagerProvider;
    this.vipSyncProvider = vipSyncProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public GooglePayment get() {
    // DoubleCheck.lazy creates the IabManager only when the payment first asks for it and then
    // reuses that instance, so building a GooglePayment does not by itself build an IabManager;
    // the other five values are resolved at once, in argument order.
    GooglePayment payment = VipJoinInject.VipJoinModule.provideGooglePayment(iabPurchaserProvider.get(), stringProvider.get(), storeApiProvider.get(), DoubleCheck.lazy(iabManagerProvider), vipSyncProvider.get(), paramsProvider.get());
    // A null result throws NullPointerException with the message below.
    Preconditions.checkNotNull(payment, "Cannot return null from a non-@Nullable @Provides method");
    return payment;
  }
}
