/*
 * Three experiment variants whose getValue returns the codes "0", "1" and "2" for OFF, ON and
 * HARD_BLOCK.
 */
package com.obbevio.profile.photos.ads;

import com.obbevio.experiments.variant.Variant;

public enum GalleryAdsVariant
  implements Variant {

  OFF("0"), ON("1"), HARD_BLOCK("2");

  public final String mValue;

  GalleryAdsVariant(String value) {
    this.mValue = value;
  }

  @Override
  public Object getValue() {
    return mValue;
  }
}
