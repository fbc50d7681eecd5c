package com.obbevio.provider;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * What TaggedProvider needs from one account's user component: the account's contracts and the
 * database they are stored in.
 */
public class TaggedProviderComponent
{
    public final ContractFacade contractFacade;

    public final SQLiteOpenHelper sqliteOpenHelper;

    public TaggedProviderComponent(ContractFacade contractFacade, SQLiteOpenHelper sqliteOpenHelper)
    {
        this.contractFacade = contractFacade;
        this.sqliteOpenHelper = sqliteOpenHelper;
    }
}
