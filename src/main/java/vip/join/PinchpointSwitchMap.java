/*
 * Fills, once at class load, a table that turns each listed Pinchpoint constant's ordinal into a
 * fixed number from 1 to 8, so a switch over Pinchpoint can branch on those integers rather than
 * on ordinals. Slots for constants not listed stay 0.
 */
package vip.join;

import com.obbevio.api.v1.model.Pinchpoint;

/**
 * Maps {@link Pinchpoint} ordinals to switch case indices.
 */
public abstract class PinchpointSwitchMap {

  /**
   * Sized from values() so every ordinal is a valid index; entries never assigned read 0.
   */
  public static final int[] $SwitchMap$com$tagged$api$v1$model$Pinchpoint =
      new int[Pinchpoint.values().length];

  static {
    // Each assignment has its own try, so a constant that is absent at run time raises
    // NoSuchFieldError, skips only its own slot and leaves it 0.
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.SEND_MESSAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.MESSAGE_VIEWERS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.PROFILE_VIEWERS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.PROFILE_VIEWERS_NAV.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.MEETME_LIKED_YOU.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.MEETME_JOIN_VIP_BANNER.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.MEETME_UNDO.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tagged$api$v1$model$Pinchpoint[Pinchpoint.NONE.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
