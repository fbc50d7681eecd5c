package sns.payments.google.recharge;

import androidx.fragment.app.Fragment;

/**
 * Each get asks ActivityProvides for a fragment, and nothing is kept between calls.
 */
public final class GooglePaymentsFragmentProvider implements vv.c_2 {
  @Override
  public final Object get() {
    Fragment fragment = GoogleRechargeComponent.ActivityProvides.providesGooglePaymentsFragment();
    vv.g.c(fragment);
    return fragment;
  }
}
