/*
 * Experiment variant holding an ad gallery config of first ad position and interval, with presets
 * DEFAULT (5, 10), FREQUENT (2, 5) and SPARSE (10, 20). toString serializes it to JSON through the
 * experiments Gson, and getValue returns the instance itself.
 */
package com.obbevio.profile.photos.ads;

import com.obbevio.experiments.gson.TaggedExperimentsConverter;
import com.obbevio.experiments.variant.Variant;

public class AdGalleryConfigVariant extends AdGalleryConfig
  implements Variant<AdGalleryConfigVariant> {

  public static final AdGalleryConfigVariant DEFAULT = new AdGalleryConfigVariant(5, 10);

  public static final AdGalleryConfigVariant FREQUENT = new AdGalleryConfigVariant(2, 5);

  public static final AdGalleryConfigVariant SPARSE = new AdGalleryConfigVariant(10, 20);

  public AdGalleryConfigVariant(int firstAdPosition, int adInterval) {
    mFirstPosition = firstAdPosition;
    mInterval = adInterval;
  }

  @Override
  public String toString() {
    return TaggedExperimentsConverter.GSON.toJson(this);
  }

  @Override
  public AdGalleryConfigVariant getValue() {
    return this;
  }
}
