/*
 * Parses a broadcast search result map. The superclass takes the videos from the "broadcasts" key,
 * and this class also reads a "metadata" map whose own "broadcasts" list describes each video.
 * Each valid metadata entry becomes a VideoMetadata, kept in list order, and the metadata-level
 * "favorites" count is copied into every entry.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;

import com.meetme.util.OptionalBoolean;

import io.wondrous.sns.data.model.battles.SnsTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A paginated collection of {@link SnsVideo}, with metadata for each of the items
 */
public class BroadcastPaginatedCollection extends PaginatedCollection<SnsVideo> {
    /**
     * Filled only in the constructor. It is not index-aligned with items, because entries without
     * a String id are skipped and the two lists come from different keys.
     */
    @NonNull
    public final List<VideoMetadata> videoMetadata = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public BroadcastPaginatedCollection(Map<String, Object> result) {
        super(result, "broadcasts");
        final Object resultMetadata = result.get("metadata");
        Map<String, Object> metadata = null;
        if (resultMetadata instanceof Map) {
            metadata = (Map<String, Object>) resultMetadata;
        }

        // A missing or non-map "metadata" value leaves videoMetadata empty without raising an
        // error.
        if (metadata != null) {
            final Object favoritedCollection = metadata.get("favorites");
            int favorites = 0;
            // Only an Integer is accepted; a Long or Double favorites value leaves the count at 0.
            if (favoritedCollection instanceof Integer) {
                favorites = ((Integer) favoritedCollection).intValue();
            }
            final Object broadcastsObject = metadata.get("broadcasts");
            List<Map<String, Object>> broadcasts = null;
            if (broadcastsObject instanceof List) {
                broadcasts = (List<Map<String, Object>>) broadcastsObject;
            }

            if (broadcasts != null) {
                // The cast is unchecked, so an element that is not a Map throws ClassCastException
                // here and aborts construction.
                for (Map<String, Object> item : broadcasts) {
                    final Object id = item.get("id");
                    if (!(id instanceof String)) {
                        continue;
                    }
                    final OptionalBoolean isFollowing = OptionalBoolean.parse(item.get("isFollowing"));
                    // -1 marks an unknown distance when the key is absent or not numeric; any
                    // Number is accepted and narrowed to float.
                    float distanceInKm = -1f;
                    final Object distance = item.get("distanceInKm");
                    if (distance instanceof Number) {
                        distanceInKm = ((Number) distance).floatValue();
                    }

                    final Object battleTagObject = item.get("battleTag");
                    SnsTag battleTag = null;
                    if (battleTagObject instanceof String) {
                        battleTag = new SnsTag((String) battleTagObject);
                    }

                    // Each flag is true only for an actual Boolean true; the string "true", null
                    // and a missing key all yield false.
                    final boolean isBattle = Boolean.TRUE.equals(item.get("isBattle"));

                    final boolean isPoll = Boolean.TRUE.equals(item.get("isPoll"));

                    final boolean isNextDateGame = Boolean.TRUE.equals(item.get("isNextDateGame"));

                    // The source key is "isBlindModeActivated", while the builder method carries
                    // the longer name.
                    final boolean isBlindDataModeActivated = Boolean.TRUE.equals(item.get("isBlindModeActivated"));
                    final boolean isDateNightModeActivated = Boolean.TRUE.equals(item.get("isDateNightModeActivated"));
                    final boolean isTrendingContestLeader = Boolean.TRUE.equals(item.get("isTrendingContestLeader"));

                    final Object source = item.get("source");
                    final String sourceStr = source instanceof String ? (String) source : null;

                    final VideoMetadata video = new VideoMetadata.Builder((String) id)
                            .distanceInKm(distanceInKm)
                            .isFollowing(isFollowing)
                            .battleTag(battleTag)
                            .isBattle(isBattle)
                            .isPoll(isPoll)
                            .isNextDateGame(isNextDateGame)
                            .isBlindDataModeActivated(isBlindDataModeActivated)
                            .isDateNightModeActivated(isDateNightModeActivated)
                            .source(sourceStr)
                            .favoritesCount(favorites)
                            .isTrendingContestLeader(isTrendingContestLeader)
                            .build();
                    videoMetadata.add(video);
                }
            }
        }
    }
}
