package com.obbevio.service.interfaces;

import com.obbevio.caspr.service.ICasprService;

public interface IStartupService extends ICasprService {

  /**
   * Loads the signed-in user's data ahead of the screens that show it.
   */
  void warmUpData(String userId, boolean moveNotSeenMatchesToTop);
}
