package com.obbevio.pets;

import android.net.Uri;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.TaggedService;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Pets rankings, lists and purchases. A user's lists and the browse tab's pets come from the server
 * into the pets_user_list and pets_list rows their screens read; PetsApi holds none of the other endpoints yet, so those calls end in an
 * error.
 */
public class PetsService extends TaggedService implements IPetsService {

    @Inject public PetsApi mPetsApi;
    @Inject public TaggedApiConverter mApiConverter;
    @Inject public CleverTapTracker mCleverTapTracker;

    public PetsService() {
        super("PetsService");
    }

    @Override
    public void getPetsByRanking(String userId, int offset, int limit, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("PetsApi has no rankings endpoint");
    }

    @Override
    public void completePurchase(String primaryUserId, String buyerUserId, String userId,
            PetsConstants.PetType type) {
        throw new UnsupportedOperationException("PetsApi has no purchase endpoint");
    }

    @Override
    public void getPetInfo(String primaryUserId, String userId, Callback<Pet> cb) {
        throw new UnsupportedOperationException("PetsApi has no pet info endpoint");
    }

    @Override
    public void getBuybackList(String primaryUserId, String userId, int offset, int limit, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("PetsApi has no buyback list endpoint");
    }

    @Override
    public void getPetSuggestions(String primaryUserId, String userId, int limit, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("PetsApi has no suggestions endpoint");
    }

    @Override
    public void getPetsList(String primaryUserId, String userId, int offset, int limit,
            PetsConstants.PetsListType type, Callback<PaginationResult> cb) {
        List<Pet> pets = ItemsResponse.itemsOf(
                mPetsApi.getPetsList(userId, type.name().toLowerCase(Locale.US), offset, limit));
        ContractFacade contract = contract(primaryUserId);
        Uri list = contract.petsUserListContract.uriForUserList(userId, type);
        ContentBatch batch = contract.newQuery();
        // The first page starts the list anew.
        if (offset == 0) {
            batch.deleteWithSelection(list, null, null);
        }
        batch.insertPets(list, pets);
        batch.applyPendingOperations();
        cb.onSuccess(new PaginationResult(offset + pets.size(), pets.size() < limit));
    }

    @Override
    public void getBrowsePets(String primaryUserId, int offset, int limit, Callback<PaginationResult> cb) {
        List<Pet> pets = ItemsResponse.itemsOf(mPetsApi.browse(offset, limit));
        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        if (offset == 0) {
            batch.deleteWithSelection(contract.petsListContract.browseUri, null, null);
        }
        batch.insertPets(contract.petsListContract.browseUri, pets);
        batch.applyPendingOperations();
        cb.onSuccess(new PaginationResult(offset + pets.size(), pets.size() < limit));
    }
}
