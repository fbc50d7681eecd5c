package com.obbevio.store.gold;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.api.v1.model.GoldProductBalances;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.provider.ContractFacade;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IStoreService;
import com.squareup.sqlbrite3.BriteContentResolver;

/**
 * The gold products a user holds, for the screens that offer them. A new one is built for each
 * fragment that asks for it.
 */
public class GoldProductsManager {

    /**
     * Told when the user's gold product balances change.
     */
    public interface GoldProductInventoryListener {
        void onBalanceChanged(GoldProductBalances balances);
    }

    public final String accountId;

    public final IStoreService storeService;

    public final ContractFacade contractFacade;

    public final BriteContentResolver contentResolver;

    public final RxScheduler rxScheduler;

    public final Fragment fragment;

    @Nullable
    public GoldProductInventoryListener listener;

    public GoldProductsManager(String accountId, IStoreService storeService, ContractFacade contractFacade,
            BriteContentResolver contentResolver, RxScheduler rxScheduler, Fragment fragment) {
        this.accountId = accountId;
        this.storeService = storeService;
        this.contractFacade = contractFacade;
        this.contentResolver = contentResolver;
        this.rxScheduler = rxScheduler;
        this.fragment = fragment;
    }

    /**
     * Keeps the listener and refreshes the user's gold balance through the store service.
     */
    public void init(GoldProductInventoryListener listener) {
        this.listener = listener;
        storeService.getGoldBalance(accountId, accountId, null);
    }

    /**
     * Uses one of the user's stored boosts through the store service.
     */
    public void activateBoost(Callback<BoostStateResponse> callback) {
        storeService.activateBoost(accountId, callback);
    }
}
