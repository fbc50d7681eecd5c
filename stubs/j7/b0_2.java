package j7;

/**
 * Stand-in for the Fyber SDK's device check, under the name the app's shrunk code calls. No Fyber
 * service can be reached here, so no device is supported and no request is sent.
 */
public final class b0_2 {

    private b0_2() {
    }

    /** Whether this device can show Fyber offers: never. */
    public static boolean a() {
        return false;
    }
}
