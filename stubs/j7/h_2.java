package j7;

/**
 * Stand-in for the Fyber SDK's start state, under the name the app's shrunk code uses: {@code d}
 * before the SDK has started, {@code e} after.
 */
public enum h_2 {
    d,
    e
}
