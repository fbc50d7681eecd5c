package com.obbevio.api.v1.model;

import java.io.Serializable;

/**
 * A user as the luv screens show them, with their luv balances: the luv they hold and the free
 * luv they may still give.
 */
public class LuvUser extends User implements Serializable {
    protected long luvBalance;
    protected int freeLuvBalance;

    public long luvBalance() {
        return luvBalance;
    }

    public int freeLuvBalance() {
        return freeLuvBalance;
    }
}
