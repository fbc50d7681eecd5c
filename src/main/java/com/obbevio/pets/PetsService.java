package com.obbevio.pets;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.TaggedService;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.pagination.PaginationResult;

import javax.inject.Inject;

/**
 * Pets rankings, lists and purchases. PetsApi holds none of these endpoints yet, so every call ends
 * in an error.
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
        throw new UnsupportedOperationException("PetsApi has no pets list endpoint");
    }
}
