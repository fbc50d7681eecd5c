package ep;

import android.content.Context;

/**
 * Stand-in for the Fyber SDK's GDPR consent setting, under the name the app's shrunk code calls.
 * The consent is kept here; no Fyber service is reached.
 */
public final class s6_2 {

    /** The consent last given; null until one is given. */
    public static Boolean consent;

    private s6_2() {
    }

    /** Records whether the user consented to data use. */
    public static void c(boolean consent, Context context) {
        s6_2.consent = consent;
    }
}
