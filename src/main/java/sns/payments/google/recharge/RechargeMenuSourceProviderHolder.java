package sns.payments.google.recharge;

/**
 * One shared provider of the list screen's recharge menu source.
 */
public final class RechargeMenuSourceProviderHolder {
  public static final RechargeMenuSourceProvider sourceProvider = new RechargeMenuSourceProvider();

  private RechargeMenuSourceProviderHolder() {
  }
}
