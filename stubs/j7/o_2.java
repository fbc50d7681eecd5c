package j7;

import java.util.Map;

/**
 * Stand-in for the Fyber SDK's map helper, under the name the app's shrunk code calls.
 */
public final class o_2 {

    private o_2() {
    }

    /** Whether the map has at least one entry. */
    public static boolean b(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
