/*
 * Receives the empty-state button actions from ViewersEmptyStateManager.
 */
package com.obbevio.profile.viewers;

public interface ViewersManagerCallback {

  void onEmptyStateShown();

  /**
   * ViewersEmptyStateManager always passes true from its purchase branch.
   */
  void onVipPurchase(boolean isJoinSuccess);

  void onBundleActivate();
}
