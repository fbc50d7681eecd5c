package com.obbevio.sns;

/**
 * Holds the conversions of the app's profiles for the sns screens; reading initToken loads the
 * class before a conversion runs.
 */
public final class ProfileConversions {
    public static int initToken;

    private ProfileConversions() {
    }
}
