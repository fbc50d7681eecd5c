package sns.vip.upsell;

/**
 * Holds the one upsell config that the upsell's view model factory is built with.
 */
public final class UpsellConfigHolder {
    public static final UpsellConfig instance = new UpsellConfig();
}
