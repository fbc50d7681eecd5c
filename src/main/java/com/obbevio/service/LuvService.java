package com.obbevio.service;

import com.obbevio.api.v1.LuvApi;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.api.v1.response.LuvBuyResponse;
import com.obbevio.api.v1.response.LuvSendResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.util.pagination.PaginationResult;

import javax.inject.Inject;

/**
 * Sending and buying luv and reading its feeds. The feed and the thread end in an error: their rows
 * (luv_actions) hang on a luv_user_info row whose luv_points may not be null, and no model, answer
 * or mapper in the code holds luv points.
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
        cb.onSuccess(mLuvApi.getUserInfo(otherUserId));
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
        throw new UnsupportedOperationException("LuvApi has no thread endpoint");
    }

    @Override
    public void getLuvFeed(String userId, int pageNumber, int count, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("LuvApi has no feed endpoint");
    }
}
