package com.obbevio.provider.contract;

import android.provider.BaseColumns;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "pets" rows, read through the pets view (Projection.petsViewProjection).
 */
public class PetsContract extends Contract implements Table.Pets.Columns, BaseColumns {
    public PetsContract(String name) {
        super(name, TaggedContract.baseUri, "pets");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.petsViewProjection;
        return builder;
    }

    /**
     * The single pet whose user id is userId, read from pets/{userId}.
     */
    public GenericQueryBuilder queryForUser(String userId) {
        GenericQueryBuilder builder = (GenericQueryBuilder) newQueryBuilder();
        builder.uri = contentUri.buildUpon().appendPath(userId).build();
        return builder;
    }
}
