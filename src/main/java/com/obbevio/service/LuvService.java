/*
 * Forwards the luv calls of ILuvService to LuvApi on the calling thread. For user info, the thread
 * and the feed, it writes what comes back into the primary user's tables before reporting to the
 * callback. Writes are gathered in a ContentBatch from the user's contract and applied in one go.
 * insertLuvRow only queues, so its caller must apply the batch. Paged reads set the last-page flag
 * when fewer items than requested came back.
 */
package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.LuvApi;
import com.obbevio.api.v1.model.LuvFeedItem;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.api.v1.response.LuvBuyResponse;
import com.obbevio.api.v1.response.LuvSendResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.util.ContentBatch;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * Sending and buying luv and reading its feeds. The feed and the thread store the server's luv
 * actions (luv_actions) with each other user's row and luv row (luv_user_info), and a user's info
 * its luv row; the luv screens read them.
 */
public class LuvService extends TaggedService implements ILuvService {

    @Inject public LuvApi mLuvApi;

    public LuvService() {
        super("LuvService");
    }

    @Override
    public void sendLuv(String userId, String toUserId, int amount, String message,
            Callback<LuvSendResponse> cb) {
        cb.onSuccess(mLuvApi.sendLuv(toUserId, amount, message));
    }

    @Override
    public void getUserInfo(String userId, String otherUserId, Callback<LuvUser> cb) {
        // A null user is passed to cb unchanged, with nothing stored.
        LuvUser user = mLuvApi.getUserInfo(otherUserId);
        if (user != null) {
            ContentBatch batch = contract(userId).newQuery();
            insertLuvRow(batch, user);
            batch.applyPendingOperations();
        }
        cb.onSuccess(user);
    }

    @Override
    public void buyLuv(String userId, int amount, Callback<LuvBuyResponse> cb) {
        cb.onSuccess(mLuvApi.buyLuv(amount));
    }

    @Override
    public void markAllAsViewed(String userId) {
        mLuvApi.markAllAsViewed();
    }

    @Override
    public void getLuvThread(String userId, String otherUserId, long latestTimestamp, int count,
            Callback<PaginationResult> cb) {
        List<LuvFeedItem> items = ItemsResponse.itemsOf(mLuvApi.getLuvThread(otherUserId, latestTimestamp, count));
        storeLuvActions(userId, items);
        // The next page is older than the last action of this one.
        String next = items.isEmpty() ? null : String.valueOf(items.get(items.size() - 1).getTimestamp());
        // With count 3 and items timed 300, 200, 100, next is "100" and lastPage is false; two
        // items give lastPage true, and an empty page gives a null next.
        cb.onSuccess(new PaginationResult(next, items.size() < count));
    }

    @Override
    public void getLuvFeed(String userId, int pageNumber, int count, Callback<PaginationResult> cb) {
        List<LuvFeedItem> items = ItemsResponse.itemsOf(mLuvApi.getLuvFeed(pageNumber, count));
        storeLuvActions(userId, items);
        // The feed pages by number, so no cursor is kept; a full page of count items still reports
        // more, even if the next page turns out empty.
        cb.onSuccess(new PaginationResult(null, items.size() < count));
    }

    /**
     * Stores each action with the other user's row and luv row.
     */
    public void storeLuvActions(String userId, List<LuvFeedItem> items) {
        ContractFacade contract = contract(userId);
        ContentBatch batch = contract.newQuery();
        // Each item queues up to three inserts, the other user's row and luv row ahead of its
        // action, all applied together at the end.
        for (LuvFeedItem item : items) {
            LuvUser user = item.getOtherUser();
            // An item without the other user still stores its action, under getOtherUserId.
            if (user != null) {
                batch.insertValue(contract.usersContract.contentUri, UserCursorMapper.toUserContentValues(user));
                insertLuvRow(batch, user);
            }
            ContentValues action = new ContentValues();
            action.put("is_sender", item.isSender());
            action.put("other_user_id", item.getOtherUserId());
            action.put("luv_amount", item.getLuvAmount());
            action.put("timestamp", item.getTimestamp());
            batch.insertValue(contract.luvActionsContract.contentUri, action);
        }
        batch.applyPendingOperations();
    }

    /**
     * Queues the user's luv row, which luv_users reads joined with the user's row.
     */
    public void insertLuvRow(ContentBatch batch, LuvUser user) {
        ContentValues info = new ContentValues();
        // _id takes the user's id, so the row is keyed per user rather than by a generated id.
        info.put("_id", user.userId());
        info.put("luv_points", user.luvPoints());
        info.put("luv_balance", user.luvBalance());
        info.put("free_luv_balance", user.freeLuvBalance());
        // The uri is built from TaggedContract.baseUri and the luv_user_info path, not taken from
        // the contract, so it is the same for every primary user.
        batch.insertValue(Uri.withAppendedPath(TaggedContract.baseUri, "luv_user_info"), info);
    }
}
