/*
 * Service contract for fetching one announcement for a user and category, returned asynchronously
 * through a callback.
 */
package com.obbevio.service.interfaces;

import com.obbevio.api.v1.model.Announcement;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

public interface IAnnouncementsService extends ICasprService {

  /**
   * Get an announcement by category.
   */
  void getAnnouncements(String userId, Announcement.Category category, Callback<Announcement> cb);
}
