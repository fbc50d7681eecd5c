package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Friend;

import java.util.List;

/**
 * One page of friend changes since a sync token: each result adds ("A"), updates ("U") or removes
 * ("R") a friend. An initial page starts over from the whole list; the last page is complete.
 */
public class FriendsSyncGetResponse {

    @SerializedName("initial")
    public boolean mInitial;

    @SerializedName("complete")
    public boolean mComplete;

    @SerializedName("token")
    public String mToken;

    @SerializedName("results")
    public List<SyncResult> mResults;

    public boolean isInitial() {
        return mInitial;
    }

    public boolean isComplete() {
        return mComplete;
    }

    public String getToken() {
        return mToken;
    }

    public List<SyncResult> getResults() {
        return mResults;
    }

    public static class SyncResult {

        @SerializedName("action")
        public String mAction;

        @SerializedName("friend")
        public Friend mFriend;

        public String getAction() {
            return mAction;
        }

        public Friend getFriend() {
            return mFriend;
        }
    }
}
