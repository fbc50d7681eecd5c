package sns.payments.offers.icon;

import io.wondrous.sns.economy.RechargeMenuSource;

import vv.c_2;
import vv.g;

public final class InStreamRechargeSourceFactory implements c_2 {
    /**
     * Each call asks InStreamIconModule for the source again, because this class holds no fields.
     */
    @Override
    public final Object get() {
        RechargeMenuSource source = InStreamIconModule.INSTANCE.providesSource();
        g.c(source);
        return source;
    }
}
