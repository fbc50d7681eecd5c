package com.obbevio.meetme;

import androidx.annotation.Nullable;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

public interface IMeetmeService extends ICasprService {

  /**
   * Hides the Meet Me match with userId from primaryUserId's conversations.
   */
  void hideMatch(String primaryUserId, String userId, @Nullable Callback<Boolean> callback);
}
