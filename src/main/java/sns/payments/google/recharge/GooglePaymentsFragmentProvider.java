/*
 * Supplies the payments fragment from the activity provides module on each get, failing if that
 * module returns null.
 */
package sns.payments.google.recharge;

import androidx.fragment.app.Fragment;

public final class GooglePaymentsFragmentProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    Fragment fragment = GoogleRechargeComponent.ActivityProvides.providesGooglePaymentsFragment();
    dagger.internal.Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
