package j7;

import java.util.Map;

/**
 * Stand-in for the Fyber SDK's request parameters, under the name the app's shrunk code uses: the
 * placement id and the extra values of one request.
 */
public final class f_2 {

    /** The placement the request asks for. */
    public String a;

    /** Extra values of the request; null until one is added. */
    public Map<String, Object> d;
}
