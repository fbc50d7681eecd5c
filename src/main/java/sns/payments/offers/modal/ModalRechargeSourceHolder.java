/*
 * Holds one shared ModalRechargeSourceFactory, created at class load; the class itself cannot be
 * instantiated.
 */
package sns.payments.offers.modal;

public final class ModalRechargeSourceHolder {
    public static final ModalRechargeSourceFactory rechargeSourceFactory = new ModalRechargeSourceFactory();

    private ModalRechargeSourceHolder() {
    }
}
