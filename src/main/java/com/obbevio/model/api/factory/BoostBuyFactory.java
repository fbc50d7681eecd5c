/*
 * Sends a boost purchase through the browse API and writes each response's boosted flag into the
 * account's row of the users contract through the content resolver. The write is chained with
 * doOnNext, so it runs only when the returned Observable is subscribed and emits a response.
 */
package com.obbevio.model.api.factory;

import android.content.ContentValues;

import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.provider.ContractFacade;

import rx.Observable;

/**
 * Buys boosts; a bought boost is written to the primary user's row.
 */
public class BoostBuyFactory {

    public final ContractFacade contractFacade;

    public final BrowseApi browseApi;

    public BoostBuyFactory(ContractFacade contractFacade, BrowseApi browseApi) {
        this.contractFacade = contractFacade;
        this.browseApi = browseApi;
    }

    public Observable<BuyResponse> buyBoost(long boostId, long goldPrice) {
        return browseApi.buyBoost(boostId, goldPrice)
                .doOnNext(response -> onBuyResponse(this, response));
    }

    public static void onBuyResponse(BoostBuyFactory factory, BuyResponse response) {
        ContractFacade contract = factory.contractFacade;
        ContentValues cv = new ContentValues();
        cv.put("is_boosted", response.isBoosted());
        // The selection and its arguments are null, so the item URI alone picks the account's row.
        contract.contentResolver.update(contract.usersContract.itemUri(contract.accountId), cv, null, null);
    }
}
