/*
 * Each loading method waits on the calling thread for its PetsApi answer, queues its writes in one
 * ContentBatch from the user's contract, applies the batch and only then calls back, so the rows
 * are stored before the callback runs. The paged loaders share one scheme: offset 0 deletes the
 * stored rows first, later pages append, and the result carries the next offset and whether the
 * page came back short. buyPet only relays the server's answer, and completePurchase only rewrites
 * a local row.
 */
package com.obbevio.pets;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.pets.PetsRankingsFilter;
import com.obbevio.model.pets.PetsRankingsFilterPreference;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.TaggedService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Pets rankings, lists and purchases. A user's lists, the browse tab's pets, the suggestions and
 * the rankings come from the server into the pets_user_list, pets_list and pets_rankings rows their
 * screens read; a pet's info into its pets row. A purchase is paid with the credits the server
 * keeps for the user.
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
        // The rankings the user's filter selects, stored under pets_rankings/{scope}/{order}.
        PetsRankingsFilter filter = new PetsRankingsFilterPreference(userPreferences(userId), mApiConverter).get();
        // Scope and order keep their case in the stored path below but reach the API lower-cased
        // with Locale.US, so the request is the same on any device locale.
        String scope = filter.getSelectedScopeName();
        String order = filter.getSelectedOrderName();
        List<Pet> pets = ItemsResponse.itemsOf(mPetsApi.getRankings(scope.toLowerCase(Locale.US),
                order.toLowerCase(Locale.US), filter.getIntervalType(), filter.getSelectedTimestamp(), offset, limit));
        ContractFacade contract = contract(userId);
        Uri rankings = contract.petsRankings.contentUri.buildUpon().appendPath(scope).appendPath(order).build();
        ContentBatch batch = contract.newQuery();
        // The first page clears the rows of this scope and order; later pages append to them.
        if (offset == 0) {
            batch.deleteWithSelection(rankings, null, null);
        }
        for (int i = 0; i < pets.size(); i++) {
            // Ranks count from 1 across pages: with offset 20 the answer's first pet gets rank 21.
            ContentValues ranked = new ContentValues();
            // Each ranking row's _ID is the pet's userId; insertPet with COLLAPSE also queues the
            // pet's own row.
            ranked.put(BaseColumns._ID, pets.get(i).userId());
            // The server answers in rank order.
            ranked.put("rank", offset + i + 1);
            batch.insertValue(rankings, ranked);
            batch.insertPet(pets.get(i), BatchMode.COLLAPSE, null);
        }
        batch.applyPendingOperations();
        // The next offset is offset plus the count; a page shorter than limit, as 7 of 20, marks
        // the end, while a full final page is followed by one empty call that ends it.
        cb.onSuccess(new PaginationResult(offset + pets.size(), pets.size() < limit));
    }

    @Override
    public void buyPet(String primaryUserId, String userId, String price, Callback<Boolean> cb) {
        // The server's answer reaches the callback unchanged; nothing is stored and primaryUserId
        // is not used.
        cb.onSuccess(mPetsApi.buyPet(userId, price));
    }

    @Override
    public void completePurchase(String primaryUserId, String buyerUserId, String userId,
            PetsConstants.PetType type) {
        // The bought pet's stored row names its new owner.
        ContentValues owner = new ContentValues();
        owner.put("owner_id", buyerUserId);
        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        // With a null selection every row at the pet's URI under the primary user's contract gets
        // the buyer as owner_id; no server call and no callback follow.
        batch.updateWithSelection(contract.petContract.contentUri.buildUpon().appendPath(userId).build(), owner, null, null);
        batch.applyPendingOperations();
    }

    @Override
    public void getPetInfo(String primaryUserId, String userId, Callback<Pet> cb) {
        // toBlocking().first() waits on the calling thread for the first emission and throws if
        // the observable ends empty.
        Pet pet = mPetsApi.getPetAndOwnerInfoObservable(userId).toBlocking().first().getPet();
        ContentBatch batch = contract(primaryUserId).newQuery();
        batch.insertPet(pet, BatchMode.COLLAPSE, null);
        batch.applyPendingOperations();
        cb.onSuccess(pet);
    }

    @Override
    public void getBuybackList(String primaryUserId, String userId, int offset, int limit, Callback<PaginationResult> cb) {
        // Buyback lists are user lists of type BUYBACK, paged and stored the same way.
        getPetsList(primaryUserId, userId, offset, limit, PetsConstants.PetsListType.BUYBACK, cb);
    }

    @Override
    public void getPetSuggestions(String primaryUserId, String userId, int limit, Callback<PaginationResult> cb) {
        List<Pet> pets = ItemsResponse.itemsOf(mPetsApi.getSuggestions(userId, limit));
        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        // Suggestions come with no offset: each answer replaces them, and is the last page.
        batch.deleteWithSelection(contract.petsListContract.suggestionsUri, null, null);
        batch.insertPets(contract.petsListContract.suggestionsUri, pets);
        batch.applyPendingOperations();
        // The next offset is just the count and the end flag is always true, so paging stops after
        // one call.
        cb.onSuccess(new PaginationResult(pets.size(), true));
    }

    @Override
    public void getPetsList(String primaryUserId, String userId, int offset, int limit,
            PetsConstants.PetsListType type, Callback<PaginationResult> cb) {
        // The API gets the enum name lower-cased, so WISH goes as wish.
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
        // Browse takes no user; only the stored rows are scoped to primaryUserId, and offset 0
        // clears them as in the other loaders.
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
