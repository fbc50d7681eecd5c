package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

import retrofit.client.Response;

/**
 * Blocking and reporting users through AccountApi. The blocked users are stored as "users" rows
 * with is_blocked set, which the blocked users screen reads.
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
        Boolean unblocked = mAccountApi.unblockUser(unblockedUserId);
        // An unblock the server took takes the user off the stored blocked list.
        if (Boolean.TRUE.equals(unblocked)) {
            ContentBatch batch = contract(userId).newQuery();
            ContentValues cleared = new ContentValues();
            cleared.put("is_blocked", "0");
            batch.updateWithSelection((Uri) contract(userId).usersContract.contentUri, cleared, "_id = ?",
                    new String[]{unblockedUserId});
            batch.applyPendingOperations();
        }
        cb.onSuccess(unblocked);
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
        ItemsResponse<User> response = mAccountApi.getBlockedUsers(offset, count);
        List<User> users = ItemsResponse.itemsOf(response);

        ContentBatch batch = contract(userId).newQuery();
        // The first page is the whole list's start: users no longer blocked leave it.
        batch.insertUserPage(users, offset == 0, "is_blocked", "1", "0");
        batch.applyPendingOperations();

        // The screen's offset helper steps its own position by the page size.
        cb.onSuccess(new PaginationResult(null, users.size() < count));
    }
}
