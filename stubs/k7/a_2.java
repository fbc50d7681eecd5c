package k7;

/**
 * Stand-in for the Fyber SDK's base request callback, under the name the app's shrunk code uses.
 */
public interface a_2 {

    void onRequestError(d_2 error);
}
