package com.obbevio.data;

import android.content.ContentResolver;

import com.obbevio.provider.ContractFacade;

import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

/**
 * The user's billing data: the content provider's contracts and rows, and the TMG economy API
 * that holds the currency balances.
 */
public class BillingRepo {

    public final ContractFacade contractFacade;

    public final ContentResolver contentResolver;

    public final TmgEconomyApi economyApi;

    public BillingRepo(ContractFacade contractFacade, ContentResolver contentResolver, TmgEconomyApi economyApi) {
        this.contractFacade = contractFacade;
        this.contentResolver = contentResolver;
        this.economyApi = economyApi;
    }
}
