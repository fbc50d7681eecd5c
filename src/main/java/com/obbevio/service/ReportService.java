package com.obbevio.service;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.pagination.PaginationResult;

import javax.inject.Inject;

import retrofit.client.Response;

/**
 * Blocking and reporting users. AccountApi and UserApi hold none of these endpoints yet, so each
 * request ends in an error.
 */
public class ReportService extends TaggedService implements IReportService {

    @Inject public AccountApi mAccountApi;
    @Inject public ProfileApi mProfileApi;
    @Inject public UserApi mUserApi;
    @Inject public BatchCall.Factory mBatchFactory;

    public ReportService() {
        super("ReportService");
    }

    @Override
    public void blockUser(String userId, String blockedUserId, Callback<Boolean> cb) {
        throw new UnsupportedOperationException("AccountApi has no block endpoint");
    }

    @Override
    public void unblockUser(String userId, String unblockedUserId, Callback<Boolean> cb) {
        throw new UnsupportedOperationException("AccountApi has no unblock endpoint");
    }

    @Override
    public void reportAbuse(String userId, String reportedUserId, String contentId, String contentType,
            String abuseCode, String description, String contentBody, String commentTime,
            Callback<Response> cb) {
        throw new UnsupportedOperationException("AccountApi has no report abuse endpoint");
    }

    @Override
    public void getBlockedUsers(String userId, int offset, int count, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("AccountApi has no blocked users endpoint");
    }
}
