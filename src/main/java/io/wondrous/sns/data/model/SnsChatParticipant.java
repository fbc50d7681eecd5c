/*
 * Contract for a chat participant: its identity ids and chat name, optional name and profile
 * picture fields, role flags such as banned, admin, subscriber and bouncer, and badge lookups
 * keyed by a badge type string. fetchIfNeeded returns the participant asynchronously as a Single.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import java.util.List;

public interface SnsChatParticipant {
    String getChatName();

    String getUserId();

    String getObjectId();

    @Nullable
    String getFullName();

    @Nullable
    String getFirstName();

    @Nullable
    String getLastName();

    @Nullable
    String getProfilePicLarge();

    @Nullable
    String getProfilePicSquare();

    boolean isBanned();

    boolean isAdmin();

    boolean isSubscriber();

    @Nullable
    String viewerLevelId();

    SnsChat getChat();

    Single<SnsChatParticipant> fetchIfNeeded();

    SnsBadgeTier getBadgeTier(@NonNull String badgeType);

    @NonNull
    List<SnsVerificationBadge> getVerificationBadges();

    boolean hasSentGift();

    boolean isBouncer();

    boolean isDataAvailable();

    @Nullable
    boolean hasBadgeType(@NonNull String badgeType);
}
