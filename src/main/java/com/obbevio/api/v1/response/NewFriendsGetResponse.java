package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Friend;

import java.util.List;

/**
 * The user's new friends, as FriendsApi.getNewFriends returns them.
 */
public class NewFriendsGetResponse {

    @SerializedName("new_friends")
    public List<Friend> mNewFriends;

    public List<Friend> getNewFriends() {
        return mNewFriends;
    }
}
