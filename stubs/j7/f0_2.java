package j7;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Fyber SDK's privacy parameters, under the name the app's shrunk code uses: the
 * values a request would carry. No request leaves the device.
 */
public final class f0_2 {

    public static final Map<String, String> a = new HashMap<>();

    private f0_2() {
    }
}
