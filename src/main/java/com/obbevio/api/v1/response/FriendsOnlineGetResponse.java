package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ids of the friends who are online now.
 */
public class FriendsOnlineGetResponse {

    @SerializedName("userIds")
    public List<String> mUserIds;

    public List<String> getUserIds() {
        return mUserIds;
    }
}
