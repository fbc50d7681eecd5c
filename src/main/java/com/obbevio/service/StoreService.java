package com.obbevio.service;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IStoreService;

import javax.inject.Inject;

/**
 * The gold balance. StoreApi holds only buyProduct, so a balance request ends in an error.
 */
public class StoreService extends TaggedService implements IStoreService {

    @Inject public StoreApi mStoreApi;

    public StoreService() {
        super("StoreService");
    }

    @Override
    public void getGoldBalance(String userId, String targetUserId, Callback cb) {
        throw new UnsupportedOperationException("StoreApi has no gold balance endpoint");
    }
}
