/*
 * Names the three display modes that ImageQuality maps to image sizes.
 */
package app.image2;

public enum DisplayMode {
    NORMAL,
    LARGE,
    FULLSCREEN
}
