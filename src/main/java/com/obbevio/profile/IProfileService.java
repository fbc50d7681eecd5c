package com.obbevio.profile;

import androidx.annotation.Nullable;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface IProfileService extends ICasprService {

  /**
   * Saves one field of the user's profile, named by the string resource of its label.
   */
  void updateProfile(String userId, int fieldResId, String value, @Nullable Callback<Boolean> callback);

  /**
   * Loads the profile of userId afresh, as seen by primaryUserId.
   */
  void refreshProfile(String primaryUserId, String userId, @Nullable Callback<Profile> callback);

  /**
   * Fetches page number page (from 0) of count profile viewers into the "profile_viewers" rows,
   * each with its user (in users_obfuscated where the viewer is hidden). The result's next is the
   * page fetched, and lastPage is set when it came short.
   */
  void getProfileViewers(String primaryUserId, int page, int count, Callback<PaginationResult> cb);
}
