package com.obbevio.api.v1.model;

import android.database.Cursor;

import com.obbevio.util.CursorUtils;

import java.io.Serializable;

/**
 * A user as the luv screens show them, with their luv points and balances: the luv they hold and
 * the free luv they may still give.
 */
public class LuvUser extends User implements Serializable {
    protected long luvPoints;
    protected long luvBalance;
    protected int freeLuvBalance;

    /**
     * Reads the user columns and the balances of "luv_users_view".
     */
    @Override
    public void readRow(Cursor cursor) {
        super.readRow(cursor);
        luvBalance = CursorUtils.getLongOrDefault(cursor, "luv_balance", 0L);
        freeLuvBalance = CursorUtils.getInt(cursor, "free_luv_balance");
    }

    public long luvPoints() {
        return luvPoints;
    }

    public long luvBalance() {
        return luvBalance;
    }

    public int freeLuvBalance() {
        return freeLuvBalance;
    }
}
