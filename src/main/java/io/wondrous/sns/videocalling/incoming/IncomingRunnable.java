/*
 * RxJava Action bound to one IncomingVideoCallViewModel. Each run calls a single static handler
 * with that model, chosen by kind.
 */
package io.wondrous.sns.videocalling.incoming;

import io.reactivex.functions.Action;

public final class IncomingRunnable implements Action {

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
    // Only kind 0 runs the block-finished handler; any other kind runs onCallEnded.
    switch (kind) {
      case 0: IncomingVideoCallViewModel$blockRemoteUser$1.onBlockFinished(model);break;
      default: IncomingVideoCallViewModel.onCallEnded(model);
    }
  }
}
