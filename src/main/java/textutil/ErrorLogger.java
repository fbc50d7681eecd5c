package textutil;

/**
 * Builds the push server's URL for the socket IO endpoint.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /**
     * The host of the tier after the push scheme and subdomain, for example "https://push." and
     * "appsite.example" give "https://push.appsite.example".
     */
    public static String buildPushUrl(String prefix, String tier) {
        return prefix + tier;
    }
}
