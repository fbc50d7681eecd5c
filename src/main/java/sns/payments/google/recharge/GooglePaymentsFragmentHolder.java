/*
 * Holds one shared GooglePaymentsFragmentProvider, created once when the class loads, for reuse by
 * activity injection.
 */
package sns.payments.google.recharge;

public final class GooglePaymentsFragmentHolder {
  public static final GooglePaymentsFragmentProvider fragmentProvider = new GooglePaymentsFragmentProvider();

  private GooglePaymentsFragmentHolder() {
  }
}
