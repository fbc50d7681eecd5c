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
 * Sending and buying luv and reading its feeds. LuvApi holds none of these endpoints yet, so each
 * request ends in an error.
 */
public class LuvService extends TaggedService implements ILuvService {

    @Inject public LuvApi mLuvApi;

    public LuvService() {
        super("LuvService");
    }

    @Override
    public void sendLuv(String userId, String toUserId, int amount, String message,
            Callback<LuvSendResponse> cb) {
        throw new UnsupportedOperationException("LuvApi has no send endpoint");
    }

    @Override
    public void getUserInfo(String userId, String otherUserId, Callback<LuvUser> cb) {
        throw new UnsupportedOperationException("LuvApi has no user info endpoint");
    }

    @Override
    public void buyLuv(String userId, int amount, Callback<LuvBuyResponse> cb) {
        throw new UnsupportedOperationException("LuvApi has no buy endpoint");
    }

    @Override
    public void markAllAsViewed(String userId) {
        throw new UnsupportedOperationException("LuvApi has no mark viewed endpoint");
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
