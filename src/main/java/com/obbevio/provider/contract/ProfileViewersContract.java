/*
 * Maps the profile_viewers path under the shared base URI to a GenericQueryBuilder. Unlike
 * ProfileContract and StreamsContract, it assigns no projection to the builder.
 */
package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.internal.Table;

public class ProfileViewersContract extends Contract implements Table.ProfileViewers.Columns {
    public ProfileViewersContract(String name) {
        super(name, TaggedContract.baseUri, "profile_viewers");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        return new GenericQueryBuilder();
    }
}
