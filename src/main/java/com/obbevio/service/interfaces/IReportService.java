/*
 * Declares blocking, unblocking, abuse reports, and a paged list of the users someone has blocked.
 */
package com.obbevio.service.interfaces;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

import retrofit.client.Response;

public interface IReportService extends ICasprService {

  /**
   * The Boolean is whether the server took the block.
   */
  void blockUser(String userId, String blockedUserId, Callback<Boolean> cb);

  void unblockUser(String userId, String unblockedUserId, Callback<Boolean> cb);

  /**
   * In ReportService the callback gets null, because the endpoint answers with no body.
   */
  void reportAbuse(String userId, String reportedUserId, String contentId, String contentType,
      String abuseCode, String description, String contentBody, String commentTime,
      Callback<Response> cb);

  /**
   * Loads a page of the users that userId blocked, starting at offset.
   */
  void getBlockedUsers(String userId, int offset, int count, Callback<PaginationResult> cb);
}
