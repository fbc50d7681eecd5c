/*
 * Declares the VIP subscription calls: status checks, cancellation, and syncing the subscription's
 * expiration.
 */
package com.obbevio.service.interfaces;

import androidx.annotation.Nullable;
import com.obbevio.api.v1.response.VipCancelResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.vip.VipStatus;

public interface IVipService extends ICasprService {

  void isVip(String loggedInUserId, Callback<Boolean> callback);

  void isVipCanceled(String loggedInUserId, Callback<Boolean> callback);

  /**
   * Answers both checks at once as a VipStatus.
   */
  void isVipAndCanceled(String loggedInUserId, Callback<VipStatus> callback);

  void cancelVipSubscription(String loggedInUserId, Callback<VipCancelResponse> callback);

  /**
   * Takes no user id, and the callback may be null.
   */
  void syncVipSubscriptionExpiration(@Nullable Callback<Boolean> callback);
}

