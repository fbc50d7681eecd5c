/*
 * Lists the four kinds of friend list, each paired with a fixed screen name string.
 */
package com.obbevio.friends;

public enum FriendsType {
    ALL("friends.all"),
    ONLINE("friends.online"),
    TOP("friends.top"),
    NEW("friends.new");

    public final String mScreenName;

    FriendsType(String screen) {
        mScreenName = screen;
    }
}
