package com.obbevio.provider.contract;

import android.net.Uri;

import com.obbevio.pets.PetsConstants;

/**
 * The "pets_user_list" rows: a user's own pet lists, one per list type, at
 * pets_user_list/{userId}/{type}.
 */
public class PetsUserListContract extends Contract {

    public PetsUserListContract(String name) {
        super(name, TaggedContract.baseUri, "pets_user_list");
    }

    @Override public GenericQueryBuilder createQueryBuilder() {
        return new GenericQueryBuilder();
    }

    public Uri uriForUserList(String userId, PetsConstants.PetsListType type) {
        return contentUri.buildUpon().appendPath(userId).appendPath(type.name().toLowerCase()).build();
    }
}
