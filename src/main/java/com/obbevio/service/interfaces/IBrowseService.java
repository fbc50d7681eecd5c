package com.obbevio.service.interfaces;

import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface IBrowseService extends ICasprService {

  /**
   * Gets a listing of people to like or dislike
   */
  void getUsers(String userId, int oldestAgeToConsider, int youngestAgeToConsider, Callback<PaginationResult> cb);

  /**
   * Lazy loads check for whether we're loading this person for the first time
   */
  void isTableEmpty(String userId, Callback<Boolean> cb);

  /**
   * Check whether the user has configured their browse filters yet
   * @param filter - Local user's user id
   * @param cb - Checks whether the local user has set up their browse filters
   */
  void getBrowseFilters(String filter, Callback<Boolean> cb);

  /**
   * Set filters for who we've seen
   */
  void setBrowseFilters(String userId, Callback<Void> cb);

  /**
   * Syncs the boost state of the user's profile
   */
  void syncBoostStatus(String userId, Callback<BoostStateResponse> cb);
}
