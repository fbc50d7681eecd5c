package k7;

/**
 * Stand-in for the Fyber SDK's offer wall request, under the name the app's shrunk code uses. It
 * accepts an offer request callback.
 */
public final class b_2 extends e_2 {

    public b_2(c_2 callback) {
        super(callback, c_2.class);
    }
}
