/*
 * Keeps the provider authority and a BriteContentResolver as public fields, and passes the
 * resolver and authority on to ContractFacade. hasCursor is true for any non-null cursor,
 * including one with no rows.
 */
package com.obbevio.provider;

import android.content.ContentResolver;
import android.database.Cursor;

import com.squareup.sqlbrite.BriteContentResolver;
import com.obbevio.rx.RxScheduler;

public class RxContracts extends ContractFacade {

    public final String authority;

    public final BriteContentResolver briteResolver;

    public RxContracts(
        String authority,
        ContentResolver resolver,
        BriteContentResolver briteResolver,
        RxScheduler rxScheduler) {
        super(resolver, authority);

        this.authority = authority;
        this.briteResolver = briteResolver;
    }

    public static Boolean hasCursor(Cursor cursor) {
        return cursor != null;
    }

}
