/*
 * Service contract for luv: sending it between users, buying it, reading another user's luv info,
 * and paging through one thread or the whole feed. Results come back through callbacks, except
 * markAllAsViewed, which returns nothing. The int constants name error codes; ERROR_UNKNOWN_TYPE
 * is the only negative one.
 */
package com.obbevio.service.interfaces;

import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.api.v1.response.LuvBuyResponse;
import com.obbevio.api.v1.response.LuvSendResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface ILuvService extends ICasprService {

  int ERROR_UNKNOWN_TYPE = -100;
  int ERROR_INVALID_GOLD_AMT = 113;
  int ERROR_NOT_ENOUGH_GOLD = 117;
  int ERROR_SERVICE_DOWN = 101;
  int ERROR_NOT_ENOUGH_LUV = 118;
  int ERROR_CANT_LUV_SELF = 119;
  int ERROR_INVALID_LUV_AMOUNT = 120;
  int ERROR_BLOCKED = 121;

  void sendLuv(String userId, String toUserId, int amount, String message,
      Callback<LuvSendResponse> cb);

  void getUserInfo(String userId, String otherUserId, Callback<LuvUser> cb);

  void buyLuv(String userId, int amount, Callback<LuvBuyResponse> cb);

  /**
   * Marks all the users luv feeds as viewed
   *
   * @param userId id of the user who's feed to clear.
   */
  void markAllAsViewed(String userId);

  /**
   * Thread pages go by a latest timestamp and a count, while the feed below pages by page number
   * and count.
   */
  void getLuvThread(String userId, String otherUserId, long latestTimestamp, int count,
      Callback<PaginationResult> cb);

  void getLuvFeed(String userId, int pageNumber, int count, Callback<PaginationResult> cb);
}
