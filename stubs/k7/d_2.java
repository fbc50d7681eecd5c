package k7;

/**
 * Stand-in for the Fyber SDK's request errors, under the name the app's shrunk code uses.
 */
public enum d_2 {
    NULL_CONTEXT_REFERENCE,
    DEVICE_NOT_SUPPORTED,
    SDK_NOT_STARTED,
    MISMATCH_CALLBACK_TYPE
}
