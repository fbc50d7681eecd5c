/*
 * User-scoped Gson experiment with a caller-given id that chooses among the three
 * AdGalleryConfigVariant presets and falls back to DEFAULT.
 */
package com.obbevio.profile.photos.ads;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.experiment.GsonExperiment;

public class AdGalleryExperiment extends GsonExperiment<AdGalleryConfigVariant> {

  public AdGalleryExperiment(@NonNull String id) {

    super(
      id,
      ExperimentType.USER,
      AdGalleryConfigVariant.class,
      AdGalleryConfigVariant.DEFAULT,
      new AdGalleryConfigVariant[]{
        AdGalleryConfigVariant.DEFAULT,
        AdGalleryConfigVariant.FREQUENT,
        AdGalleryConfigVariant.SPARSE});
  }
}
