/*
 * Reads and writes one account's user rows through ContractFacade, and reads through the sqlbrite
 * resolver so that a read keeps emitting after later writes. The two static save methods take the
 * cache as an argument and use only its contract, building one operations batch and executing it.
 */
package com.obbevio.data.cache;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.squareup.sqlbrite.BriteContentResolver;

import rx.Observable;

/**
 * Keeps users and profiles of one account in the content provider's users and profiles tables.
 */
public class UsersLocalCache {
    public final String accountId;
    public final ContractFacade contract;
    public final BriteContentResolver resolver;

    public UsersLocalCache(String accountId, ContractFacade contract, BriteContentResolver resolver) {
        this.accountId = accountId;
        this.contract = contract;
        this.resolver = resolver;
    }

    /**
     * Emits the stored user row, again each time it changes.
     */
    public Observable<User> user(String userId) {
        // The last argument is false, so only change notifications on this item's own URI rerun
        // the query, not those on URIs below it. mapToOne emits nothing while the row is missing,
        // and it fails if more than one row comes back.
        return resolver.createQuery(contract.usersContract.itemUri(userId), null, null, null, null, false)
            .mapToOne(UserCursorMapper::fromCursor);
    }

    public static void saveUser(UsersLocalCache cache, User user) {
        cache.contract.newOperationsBuilder()
            .insert(cache.contract.usersContract.contentUri, UserCursorMapper.toUserContentValues(user))
            .execute();
    }

    public static void saveProfile(UsersLocalCache cache, Profile profile) {
        cache.contract.newOperationsBuilder().insertProfile(profile).execute();
    }
}
