package com.obbevio.model.alerts;

/**
 * The user's count alerts held together: friend requests, Meet Me matches and Meet Me likes.
 */
public class AlertCounts {
    private final FriendRequestAlert mFriendRequest;
    private final MeetmeMatchesAlert mMeetmeMatches;
    private final MeetmeLikesAlert mMeetmeLikes;

    public AlertCounts(FriendRequestAlert friendRequest, MeetmeMatchesAlert meetmeMatches,
            MeetmeLikesAlert meetmeLikes) {
        mFriendRequest = friendRequest;
        mMeetmeMatches = meetmeMatches;
        mMeetmeLikes = meetmeLikes;
    }

    public FriendRequestAlert friendRequest() {
        return mFriendRequest;
    }

    public MeetmeMatchesAlert meetmeMatches() {
        return mMeetmeMatches;
    }

    public MeetmeLikesAlert meetmeLikes() {
        return mMeetmeLikes;
    }
}
