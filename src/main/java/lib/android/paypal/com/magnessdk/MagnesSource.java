/*
 * Enum of sources, each with an int version: DEFAULT is -1, the others are 10 to 12.
 */
package lib.android.paypal.com.magnessdk;

public enum MagnesSource {
    DEFAULT(-1),
    PAYPAL(10),
    EBAY(11),
    BRAINTREE(12);

    public int version;

    MagnesSource(int version) {
        this.version = version;
    }
}
