package com.obbevio.provider.contract;

import android.provider.BaseColumns;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.internal.Table;

public class UsersObfuscatedContract extends Contract implements Table.Users.Columns, BaseColumns {
    public UsersObfuscatedContract(String name) {
        super(name, TaggedContract.baseUri, "users_obfuscated");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        return new GenericQueryBuilder();
    }
}
