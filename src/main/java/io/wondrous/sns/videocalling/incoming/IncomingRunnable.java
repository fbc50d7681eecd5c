package io.wondrous.sns.videocalling.incoming;

import vq.a_2;

public final class IncomingRunnable implements a_2 {

  // Selects which action this instance runs.
  public final int kind;
  public final IncomingVideoCallViewModel model;

  public IncomingRunnable(IncomingVideoCallViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public void run() {
    int kind = this.kind;
    IncomingVideoCallViewModel model = this.model;
    // Kind 0 finishes a block; every other kind, not just 1, ends the call.
    switch (kind) {
      case 0: IncomingVideoCallViewModel$blockRemoteUser$1.onBlockFinished(model);break;
      default: IncomingVideoCallViewModel.onCallEnded(model);
    }
  }
}
