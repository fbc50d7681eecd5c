package c7;

/**
 * Stand-in for the Fyber SDK's ad formats, under the name the app's shrunk code uses. No request
 * runs here, so no format is ever reported.
 */
public enum a_2 {
}
