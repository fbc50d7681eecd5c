/*
 * Holds a constant set to 0 in a static initializer that also reads ImageLoader.DEFAULT_VERSION.
 */
package app.image2;

public abstract class ImageDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int defaultVersion = ImageLoader.DEFAULT_VERSION;
    }
}
