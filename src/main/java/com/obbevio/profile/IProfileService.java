package com.obbevio.profile;

import androidx.annotation.Nullable;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

public interface IProfileService extends ICasprService {

  /**
   * Saves one field of the user's profile, named by the string resource of its label.
   */
  void updateProfile(String userId, int fieldResId, String value, @Nullable Callback<Boolean> callback);

  /**
   * Loads the profile of userId afresh, as seen by primaryUserId.
   */
  void refreshProfile(String primaryUserId, String userId, @Nullable Callback<Profile> callback);
}
