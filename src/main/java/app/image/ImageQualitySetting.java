package app.image;

/**
 * The image quality that {@link app.image2.ImageUrlFormatter} sizes URLs with.
 */
public interface ImageQualitySetting {
}
