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
 * Blocking and reporting users through AccountApi. Listing blocked users has no endpoint yet, so
 * that request ends in an error.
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
        cb.onSuccess(mAccountApi.blockUser(blockedUserId));
    }

    @Override
    public void unblockUser(String userId, String unblockedUserId, Callback<Boolean> cb) {
        cb.onSuccess(mAccountApi.unblockUser(unblockedUserId));
    }

    @Override
    public void reportAbuse(String userId, String reportedUserId, String contentId, String contentType,
            String abuseCode, String description, String contentBody, String commentTime,
            Callback<Response> cb) {
        // The endpoint answers with no body, so no Response reaches the callback.
        mAccountApi.reportAbuse(reportedUserId, contentId, contentType, abuseCode, description, contentBody,
                commentTime);
        cb.onSuccess(null);
    }

    @Override
    public void getBlockedUsers(String userId, int offset, int count, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("AccountApi has no blocked users endpoint");
    }
}
