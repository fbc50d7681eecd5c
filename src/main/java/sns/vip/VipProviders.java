package sns.vip;

/**
 * Holds a single shared SnsClockProvider, which keeps no state between calls.
 */
public final class VipProviders {
    public static final SnsClockProvider clockProvider = new SnsClockProvider();

    private VipProviders() {
    }
}
