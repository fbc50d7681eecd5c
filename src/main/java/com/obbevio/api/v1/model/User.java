package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * A user as other users see them.
 */
public class User {
    protected String userId;
    @Nullable protected String displayName;
    @Nullable protected String photoTemplateUrl;
    protected int age;
    @Nullable protected Gender gender;
    @Nullable protected String genderCode;
    @Nullable protected String city;
    @Nullable protected String countryCode;
    @Nullable protected String formattedAgeGenderLocation;
    protected boolean online;
    protected boolean live;
    @Nullable protected String liveBroadcastId;
    protected boolean topTalent;
    protected boolean blocked;
    protected boolean canSendMessage;
    protected boolean canSendMessageKnown;
    protected boolean popularUserPinch;
    protected int primaryConnectionState;
    @Nullable protected String primaryConnectionId;
    protected int friendCount;
    protected long goldBalance;
    protected long validationTimestamp;

    public String userId() {
        return userId;
    }

    @Nullable
    public String displayName() {
        return displayName;
    }

    @Nullable
    public String photoTemplateUrl() {
        return photoTemplateUrl;
    }

    public int age() {
        return age;
    }

    @Nullable
    public Gender gender() {
        return gender;
    }

    public boolean isMale() {
        return gender == Gender.MALE;
    }

    @Nullable
    public String genderCode() {
        return genderCode;
    }

    @Nullable
    public String city() {
        return city;
    }

    @Nullable
    public String countryCode() {
        return countryCode;
    }

    @Nullable
    public String formattedAgeGenderLocation() {
        return formattedAgeGenderLocation;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isLive() {
        return live;
    }

    @Nullable
    public String liveBroadcastId() {
        return liveBroadcastId;
    }

    public boolean isTopTalent() {
        return topTalent;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean canSendMessage() {
        return canSendMessage;
    }

    public boolean isCanSendMessageKnown() {
        return canSendMessageKnown;
    }

    public boolean isPopularUserPinch() {
        return popularUserPinch;
    }

    /**
     * The state of the friendship between the signed-in user and this one.
     */
    public int primaryConnectionState() {
        return primaryConnectionState;
    }

    @Nullable
    public String primaryConnectionId() {
        return primaryConnectionId;
    }

    public int friendCount() {
        return friendCount;
    }

    public long goldBalance() {
        return goldBalance;
    }

    /**
     * When the user was validated, in seconds.
     */
    public long validationTimestamp() {
        return validationTimestamp;
    }
}
