/*
 * Maps the profile path under the shared base URI to a GenericQueryBuilder preset with
 * Projection.profileProjection. It adds no filter, so a query covers the whole path.
 */
package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

public class ProfileContract extends Contract implements Table.Profile.Columns {
    public ProfileContract(String name) {
        super(name, TaggedContract.baseUri, "profile");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.profileProjection;
        return builder;
    }
}
