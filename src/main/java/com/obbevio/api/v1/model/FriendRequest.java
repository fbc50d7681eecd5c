package com.obbevio.api.v1.model;

/**
 * A friend request another user sent to the signed-in user.
 */
public class FriendRequest {

    /**
     * What the signed-in user does with a request: send one, or accept or reject one received.
     */
    public enum ActionType {
        SEND,
        ACCEPT,
        REJECT
    }

    private User user;

    public FriendRequest() {
    }

    public FriendRequest(User user) {
        this.user = user;
    }

    /**
     * The user who sent the request.
     */
    public User getUser() {
        return user;
    }
}
