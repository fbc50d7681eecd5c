package com.obbevio.api.v1.model;

/**
 * A user in the friend list of another user, with the list's own flags: a top friend, or one
 * hidden from the list.
 */
public class Friend extends User {
    protected boolean top;
    protected boolean hidden;

    public boolean isTop() {
        return top;
    }

    public boolean isHidden() {
        return hidden;
    }
}
