package com.obbevio.service;

import android.content.ContentValues;

import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.ExploreApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.util.pagination.PaginationResult;

import javax.inject.Inject;

/**
 * The browse grid's users, filters and boost state. Only the boost state has an endpoint
 * (BrowseApi), and no contract names the browse table, so the other requests end in an error.
 */
public class BrowseService extends TaggedService implements IBrowseService {

    @Inject public ExploreApi mExploreApi;
    @Inject public BrowseApi mBrowseApi;
    @Inject public TaggedApiConverter mApiConverter;
    @Inject public ExperimentsManager mExperimentsManager;

    public BrowseService() {
        super("BrowseService");
    }

    @Override
    public void getUsers(String userId, int oldestAgeToConsider, int youngestAgeToConsider,
            Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("BrowseApi has no users endpoint");
    }

    @Override
    public void isTableEmpty(String userId, Callback<Boolean> cb) {
        throw new UnsupportedOperationException("no contract names the browse table");
    }

    @Override
    public void getBrowseFilters(String filter, Callback<Boolean> cb) {
        throw new UnsupportedOperationException("BrowseApi has no filters endpoint");
    }

    @Override
    public void setBrowseFilters(String userId, Callback<Void> cb) {
        throw new UnsupportedOperationException("BrowseApi has no filters endpoint");
    }

    @Override
    public void syncBoostStatus(String userId, Callback<BoostStateResponse> cb) {
        BoostStateResponse response = mBrowseApi.getBoostState();
        new UserBoostExpiringInSecPref(userPreferences(userId)).set(response.mExpiringDate);
        ContractFacade contract = contract(userId);
        ContentValues cv = new ContentValues();
        cv.put("is_boosted", response.isBoosted());
        contract.contentResolver.update(contract.usersContract.itemUri(userId), cv, null, null);
        cb.onSuccess(response);
    }
}
