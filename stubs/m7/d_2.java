package m7;

/**
 * Stand-in for the Fyber SDK's string helper, under the name the app's shrunk code calls.
 */
public final class d_2 {

    private d_2() {
    }

    /** Whether the text has at least one character. */
    public static boolean a(String text) {
        return text != null && !text.isEmpty();
    }
}
