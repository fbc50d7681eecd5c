package com.obbevio.service.interfaces;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

public interface IStoreService extends ICasprService {

  /**
   * Refreshes the gold balance of targetUserId as userId sees it.
   */
  void getGoldBalance(String userId, String targetUserId, Callback cb);

  /**
   * Uses one of userId's stored boosts; the boost state after it goes to the callback.
   */
  void activateBoost(String userId, Callback cb);
}
