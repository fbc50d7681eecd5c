/*
 * Declares the friend-request calls: sending a request, answering one, and listing received
 * requests.
 */
package com.obbevio.service.interfaces;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

import java.util.List;

public interface IFriendRequestService extends ICasprService {

  void send(String userId, String toUserId, Callback<String> cb);

  /**
   * The action says how the request from fromUserId is answered.
   */
  void respond(String userId, FriendRequest.ActionType action, String fromUserId,
      String connectionId, Callback<String> cb);

  /**
   * Requests are paged by offset and count, in the given sort order.
   */
  void getRequests(String userId, int offset, int count, String sort,
      Callback<List<FriendRequest>> cb);
}
