/*
 * Adapts a Kotlin function to an RxJava Consumer. The integer kind, fixed at construction, picks
 * which static IncomingVideoCallViewModel handler receives each emitted value together with the
 * stored function.
 */
package io.wondrous.sns.videocalling.incoming;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class IncomingConsumer implements Consumer {

  // Selects which callback this instance runs.
  public final int kind;
  public final Function1 function;

  public IncomingConsumer(int kind, Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public void accept(Object value) {
    int kind = this.kind;
    Function1 function = this.function;
    // Kinds 0 through 5 each name one handler. Any other kind, negative or above 5, falls through
    // to handleError, so a wrong kind is not rejected and instead behaves as the error handler.
    switch (kind) {
      case 0: IncomingVideoCallViewModel$blockRemoteUser$1.acceptBlockResult(value, function);break;
      case 1: IncomingVideoCallViewModel.handleCallData(value, function);break;
      case 2: IncomingVideoCallViewModel.handleCallStatus(value, function);break;
      case 3: IncomingVideoCallViewModel.handleAnswer(value, function);break;
      case 4: IncomingVideoCallViewModel.handleDecline(value, function);break;
      case 5: IncomingVideoCallViewModel.handleRemoteUser(value, function);break;
      default: IncomingVideoCallViewModel.handleError(value, function);
    }
  }
}
