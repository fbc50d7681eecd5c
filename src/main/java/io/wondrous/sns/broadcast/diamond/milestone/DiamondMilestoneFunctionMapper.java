/*
 * Adapts a Kotlin Function1 to an RxJava Function so DiamondMilestoneViewModel's mapping steps can
 * sit in Rx chains. The fixed kind picks which static helper receives each incoming value together
 * with the stored function, and the helper's return value becomes the mapped result.
 */
package io.wondrous.sns.broadcast.diamond.milestone;

import io.reactivex.functions.Function;

public final class DiamondMilestoneFunctionMapper implements Function {
  /**
   * Values 0 to 6 select a numbered case; every other value reaches the default
   * applyDismissBattlesToastByTimer helper.
   */
  public final int kind;

  public final kotlin.jvm.functions.Function1 function;

  public DiamondMilestoneFunctionMapper(int kind, kotlin.jvm.functions.Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @java.lang.Override()
  public final java.lang.Object apply(java.lang.Object value) {
    switch (kind) {
      case 0:
        // Cases 0 to 3 call helpers on the view model's nested classes, while 4 onward call
        // helpers on the view model itself.
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel$dismissBattlesToastByTimer$1.applyLiveConfigTimer(value, function);
      case 1:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel$dismissByTimer$1.applyLiveConfigTimer(value, function);
      case 2:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel$isSubscriptionsEnabled$1.applyEnabledFlag(value, function);
      case 3:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel$screenshotDelay$1.applyLiveConfigTimer(value, function);
      case 4:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel.applyStreamerSubscriptionConfig(value, function);
      case 5:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel.applyDismissByTimer(value, function);
      case 6:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel.applyScreenshotDelay(value, function);
      default:
        return io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel.applyDismissBattlesToastByTimer(value, function);
    }
  }
}
