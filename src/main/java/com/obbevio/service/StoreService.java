/*
 * Fetches store state from StoreApi, writes it into a row of the "users" table through the content
 * resolver, and then hands it to the callback. The gold balance goes into targetUserId's row
 * within userId's contract. A boost goes into the user's own row, and its expiry goes into the
 * user's preferences.
 */
package com.obbevio.service;

import android.content.ContentValues;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IStoreService;

import javax.inject.Inject;

/**
 * The gold balance, fetched from StoreApi and written to the target user's row.
 */
public class StoreService extends TaggedService implements IStoreService {

    @Inject public StoreApi mStoreApi;

    public StoreService() {
        super("StoreService");
    }

    @Override
    public void getGoldBalance(String userId, String targetUserId, Callback cb) {
        // The balance is fetched for the target user, who may be someone other than userId.
        int goldBalance = mStoreApi.getGoldBalance(targetUserId);
        ContractFacade contract = contract(userId);
        ContentValues cv = new ContentValues();
        cv.put("gold_balance", goldBalance);
        // The item uri with a null selection updates just that user's row; if no such row exists,
        // nothing changes.
        contract.contentResolver.update(contract.usersContract.itemUri(targetUserId), cv, null, null);
        // cb is a raw Callback, so it receives the boxed Integer.
        cb.onSuccess(goldBalance);
    }

    @Override
    public void activateBoost(String userId, Callback cb) {
        BoostStateResponse response = mStoreApi.activateBoost();
        // The expiry from the response is saved to the user's preference before the row is
        // updated.
        new UserBoostExpiringInSecPref(userPreferences(userId)).set(response.getExpiringDate());
        ContractFacade contract = contract(userId);
        ContentValues cv = new ContentValues();
        // Only the boosted flag is written to the row; the expiry lives in the preference.
        cv.put("is_boosted", response.isBoosted());
        contract.contentResolver.update(contract.usersContract.itemUri(userId), cv, null, null);
        cb.onSuccess(response);
    }
}
