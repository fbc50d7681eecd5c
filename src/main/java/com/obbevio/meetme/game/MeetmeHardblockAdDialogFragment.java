/*
 * Dialog that shows the gallery hardblock ad, giving the base dialog an ad id and an injected MREC
 * pool.
 */
package com.obbevio.meetme.game;

import android.content.Context;

import com.obbevio.ads.config.hardblock.HardblockAdDialogFragment;
import com.obbevio.ads.pool.MrecPool;

import javax.inject.Inject;

public class MeetmeHardblockAdDialogFragment extends HardblockAdDialogFragment {

  @Inject public MrecPool mrecPool;

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach, so mrecPool is already set when the base class's
    // attach logic runs.
    fragmentUserLocalComponent().inject(this);
    super.onAttach(context);
  }

  @Override public String getHardblockId() {
    // adIds is inherited from the base dialog; this screen uses the gallery hardblock id.
    return adIds.galleryHardblockId();
  }

  @Override public MrecPool getMrecPool() {
    return mrecPool;
  }
}
