/*
 * Dagger Factory for VideoCallData. Each get pulls the current Fragment from the provider and asks
 * IncomingVideoCallModule for the call data, rejecting null.
 */
package io.wondrous.sns.videocalling.incoming;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.videocall.VideoCallData;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCallFactory implements Factory {

  public final Provider fragmentProvider;

  /**
   * A Factory can be stored as a Provider because Dagger's Factory extends Provider.
   */
  public VideoCallFactory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // The cast requires the provider to yield a Fragment; any other type throws
    // ClassCastException.
    VideoCallData data = IncomingVideoCallModule.providesVideoCall((Fragment) fragmentProvider.get());
    Preconditions.checkNotNullFromProvides(data);
    return data;
  }
}
