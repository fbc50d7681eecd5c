/*
 * Carries what a feed knows about one broadcast, and is built in one step. A Builder starts from
 * the broadcast id, each setter stores one value and returns the same builder for chaining, and
 * build() passes the builder to the package-private constructor, which copies every field across.
 * Every field but battleTag is final, so battleTag is the only field a built instance can change.
 * Unset values keep the builder's defaults: distance -1, isFollowing OptionalBoolean.DEFAULT, an
 * empty relatedBroadcasts list, false flags, zero favorites and null strings.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.OptionalBoolean;

import java.util.Collections;
import java.util.List;

import io.wondrous.sns.data.model.battles.SnsTag;

/**
 * What a feed knows about one broadcast beside the broadcast itself: the viewer's distance and
 * relation to it, and the game or mode it is in. Built with {@link Builder}.
 */
public class VideoMetadata {

    /**
     * The id given to the Builder's constructor, which no setter can change.
     */
    @NonNull
    public final String id;

    /** -1 when the distance is not known. */
    public final float distanceInKm;

    /**
     * OptionalBoolean.DEFAULT unless the builder was given a value.
     */
    @NonNull
    public final OptionalBoolean isFollowing;

    /** The battle's tag; the feed replaces it with the resolved tag once it is known. */
    @Nullable
    public SnsTag battleTag;

    public final boolean isBattle;

    public final boolean isPoll;

    public final boolean isNextDateGame;

    public final boolean isNextGuest;

    public final boolean isBlindDateModeActivated;

    public final boolean isDateNightModeActivated;

    @Nullable
    public final String source;

    /**
     * 0 when the builder was not given a count.
     */
    public final int favoritesCount;

    public final boolean isTrendingContestLeader;

    @Nullable
    public final String correlationId;

    @Nullable
    public final String correlationSource;

    /** The ids of the broadcasts this one is paired with, such as its battle opponent's. */
    @NonNull
    public final List<String> relatedBroadcasts;

    /**
     * Package-private, so code outside the package gets instances only through Builder.build().
     * The related broadcasts list is the builder's own list object, not a copy, so later changes
     * to that list show here.
     */
    VideoMetadata(Builder builder) {
        id = builder.id;
        distanceInKm = builder.distanceInKm;
        isFollowing = builder.isFollowing;
        battleTag = builder.battleTag;
        isBattle = builder.isBattle;
        isPoll = builder.isPoll;
        isNextDateGame = builder.isNextDateGame;
        isNextGuest = builder.isNextGuest;
        isBlindDateModeActivated = builder.isBlindDateModeActivated;
        isDateNightModeActivated = builder.isDateNightModeActivated;
        source = builder.source;
        favoritesCount = builder.favoritesCount;
        isTrendingContestLeader = builder.isTrendingContestLeader;
        correlationId = builder.correlationId;
        correlationSource = builder.correlationSource;
        relatedBroadcasts = builder.relatedBroadcasts;
    }

    public static class Builder {
        final String id;
        /**
         * -1 stands for an unknown distance until distanceInKm is called.
         */
        float distanceInKm = -1f;
        OptionalBoolean isFollowing = OptionalBoolean.DEFAULT;
        SnsTag battleTag;
        boolean isBattle;
        boolean isPoll;
        boolean isNextDateGame;
        boolean isNextGuest;
        boolean isBlindDateModeActivated;
        boolean isDateNightModeActivated;
        String source;
        int favoritesCount;
        boolean isTrendingContestLeader;
        String correlationId;
        String correlationSource;
        /**
         * An empty list rather than null, so relatedBroadcasts stays non-null when no setter call
         * is made.
         */
        List<String> relatedBroadcasts = Collections.emptyList();

        public Builder(@NonNull String id) {
            this.id = id;
        }

        public Builder distanceInKm(float distanceInKm) {
            this.distanceInKm = distanceInKm;
            return this;
        }

        public Builder isFollowing(@NonNull OptionalBoolean isFollowing) {
            this.isFollowing = isFollowing;
            return this;
        }

        public Builder battleTag(@Nullable SnsTag battleTag) {
            this.battleTag = battleTag;
            return this;
        }

        public Builder isBattle(boolean isBattle) {
            this.isBattle = isBattle;
            return this;
        }

        public Builder isPoll(boolean isPoll) {
            this.isPoll = isPoll;
            return this;
        }

        public Builder isNextDateGame(boolean isNextDateGame) {
            this.isNextDateGame = isNextDateGame;
            return this;
        }

        public Builder isNextGuest(boolean isNextGuest) {
            this.isNextGuest = isNextGuest;
            return this;
        }

        public Builder isBlindDataModeActivated(boolean isBlindDateModeActivated) {
            this.isBlindDateModeActivated = isBlindDateModeActivated;
            return this;
        }

        public Builder isDateNightModeActivated(boolean isDateNightModeActivated) {
            this.isDateNightModeActivated = isDateNightModeActivated;
            return this;
        }

        public Builder source(@Nullable String source) {
            this.source = source;
            return this;
        }

        public Builder favoritesCount(int favoritesCount) {
            this.favoritesCount = favoritesCount;
            return this;
        }

        public Builder isTrendingContestLeader(boolean isTrendingContestLeader) {
            this.isTrendingContestLeader = isTrendingContestLeader;
            return this;
        }

        public Builder correlationId(@Nullable String correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        public Builder correlationSource(@Nullable String correlationSource) {
            this.correlationSource = correlationSource;
            return this;
        }

        /**
         * The given list is stored by reference and handed on to each instance built.
         */
        public Builder relatedBroadcasts(@NonNull List<String> relatedBroadcasts) {
            this.relatedBroadcasts = relatedBroadcasts;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's current values, so one builder can
         * build several, and those instances share the same related broadcasts list.
         */
        public VideoMetadata build() {
            return new VideoMetadata(this);
        }
    }
}
