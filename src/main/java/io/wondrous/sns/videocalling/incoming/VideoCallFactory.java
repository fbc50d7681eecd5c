package io.wondrous.sns.videocalling.incoming;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.videocall.VideoCallData;

import javax.inject.Provider;

import vv.c_2;
import vv.g;

public final class VideoCallFactory implements c_2 {

  public final Provider fragmentProvider;

  public VideoCallFactory(c_2 fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call asks the provider for the fragment again and builds fresh call data from it; nothing
   * is kept between calls.
   */
  @Override
  public Object get() {
    VideoCallData data = IncomingVideoCallModule.providesVideoCall((Fragment) fragmentProvider.get());
    g.c(data);
    return data;
  }
}
