package sns.payments.offers.sirm;

import io.wondrous.sns.economy.RechargeMenuSource;

import vv.c_2;
import vv.g;

public final class SirmRechargeSourceFactory implements c_2 {
    /**
     * The static entry gives callers the source without an instance. get simply forwards here, and
     * nothing is cached.
     */
    public static RechargeMenuSource provideRechargeSource() {
        RechargeMenuSource source = SirmContentModule.INSTANCE.providesSource();
        g.c(source);
        return source;
    }

    @Override
    public final Object get() {
        return provideRechargeSource();
    }
}
