/*
 * RxJava BiFunction that routes both inputs and the wrapped Kotlin function by kind: kind 0 goes
 * to ShoutoutsViewModel.combineToSendEnabled, and every other kind goes to
 * combineToBroadcastTracker.
 */
package io.wondrous.sns.chat.shoutouts;

import kotlin.jvm.functions.Function2;

public final class ShoutoutsBiFunction implements io.reactivex.functions.BiFunction {
  public final int kind;
  
  public final Function2 function;
  
  public ShoutoutsBiFunction(final Function2 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  @org.jetbrains.annotations.Nullable()
  public final java.lang.Object apply(java.lang.Object first, java.lang.Object second) {
    switch (this.kind) {
      case 0:        return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel.combineToSendEnabled(this.function, first, second);
      
      default:       return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel.combineToBroadcastTracker(this.function, first, second);
    }
  }
}
