/*
 * RxJava Function that passes each value and the wrapped Kotlin function to one ShoutoutsViewModel
 * helper, picked by kind. Kinds 0 to 3 select the sent-result lambda, mapToShoutoutResult,
 * mapToShoutoutsConfig and mapToMaxCharacters in turn. Any other kind, negatives included, falls
 * through to mapToCharacterCount.
 */
package io.wondrous.sns.chat.shoutouts;

import kotlin.jvm.functions.Function1;

public final class ShoutoutsFunction implements io.reactivex.functions.Function {
  public final int kind;
  
  public final Function1 function;
  
  public ShoutoutsFunction(final int kind, final Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  @org.jetbrains.annotations.Nullable()
  public final java.lang.Object apply(java.lang.Object value) {
    switch (this.kind) {
      case 0:        return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel$shoutoutSentResult$1.a(value, this.function);
      
      case 1:        return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel.mapToShoutoutResult(value, this.function);
      
      case 2:        return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel.mapToShoutoutsConfig(value, this.function);
      
      case 3:        return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel.mapToMaxCharacters(value, this.function);
      
      default:       return io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel.mapToCharacterCount(value, this.function);
    }
  }
}
