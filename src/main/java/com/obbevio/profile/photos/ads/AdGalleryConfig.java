package com.obbevio.profile.photos.ads;

/**
 * Where ads go in a photo gallery: the position of the first ad and the interval between the later
 * ones.
 */
public class AdGalleryConfig {
  public int mFirstPosition;

  public int mInterval;
}
