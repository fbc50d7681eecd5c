/*
 * Maps the user_meta path under the shared base URI to a GenericQueryBuilder with no projection
 * set. It brings in the _ID name from BaseColumns.
 */
package com.obbevio.provider.contract;

import android.provider.BaseColumns;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.internal.Table;

public class UserMetaContract extends Contract implements Table.UserMeta.Columns, BaseColumns {
    public UserMetaContract(String name) {
        super(name, TaggedContract.baseUri, "user_meta");
    }

    @Override
    public CursorQueryBuilder createQueryBuilder() {
        return new GenericQueryBuilder();
    }
}
