package sns.payments.offers.modal;

import io.wondrous.sns.economy.RechargeMenuSource;

import vv.c_2;
import vv.g;

public final class ModalRechargeSourceFactory implements c_2 {
    /**
     * The static entry gives callers the source without an instance. get simply forwards here, and
     * nothing is cached.
     */
    public static RechargeMenuSource provideRechargeSource() {
        RechargeMenuSource source = ModalContentModule.INSTANCE.providesSource();
        g.c(source);
        return source;
    }

    @Override
    public final Object get() {
        return provideRechargeSource();
    }
}
