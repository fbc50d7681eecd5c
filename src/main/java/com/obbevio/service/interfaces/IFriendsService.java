package com.obbevio.service.interfaces;

import com.obbevio.api.v1.model.Friend;
import com.obbevio.api.v1.response.FriendsOnlineGetResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

/**
 * getFriends pages by offset and page size. The other calls take a user id and report through
 * callbacks.
 */
public interface IFriendsService extends ICasprService {

  /**
   * Get a list of your friends.
   */
  void getFriends(String userId, String sortField, int offset, int pageSize, String sortType,
      Callback<PaginationResult> callback);

  /**
   * Set/Unset a user as a user's top friend
   */
  void setTopFriend(String userId, String friendId, boolean isTopFriend, Callback<Void> callback);

  /**
   * Get a list of your friends who are online
   *
   * @param userId user to make this request on behalf of
   */
  void updateFriendsOnline(String userId, String sortType, Callback<FriendsOnlineGetResponse> callback);

  void getNewFriends(String userId, Callback<List<Friend>> cb);

  /**
   * The synced friends arrive through the callback as a list.
   */
  void performFriendsSync(String userId, Callback<List<Friend>> cb);

  void removeFriend(String userId, String friendId, Callback<Void> callback);
}
