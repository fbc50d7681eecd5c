/*
 * RxJava Action that reports a labelled feature change to a VideoFeaturesViewModel; kind chooses
 * whether the change is reported as enabled or disabled.
 */
package io.wondrous.sns.videofeatures;

import io.reactivex.functions.Action;

public final class VideoFeaturesRunnable implements Action {

  // Selects which action this instance runs.
  public final int kind;
  public final VideoFeaturesViewModel model;
  public final String label;

  public VideoFeaturesRunnable(VideoFeaturesViewModel model, String label, int kind) {
    this.kind = kind;
    this.model = model;
    this.label = label;
  }

  @Override
  public void run() {
    int kind = this.kind;
    String label = this.label;
    VideoFeaturesViewModel model = this.model;
    // Kind 0 reports the label as enabled. Every other kind reports it as disabled, with the same
    // model and label.
    switch (kind) {
      case 0: VideoFeaturesViewModel.onFeatureEnabled(model, label);break;
      default: VideoFeaturesViewModel.onFeatureDisabled(model, label);
    }
  }
}
