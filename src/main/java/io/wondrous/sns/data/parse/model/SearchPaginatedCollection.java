/*
 * Turns a raw search response map into two paginated collections, broadcasts and broadcasters,
 * plus one VideoMetadata per broadcaster. The constructor does all the work. For each broadcaster
 * it finds that user's video among the broadcasts. It then looks up the video in the metadata
 * "broadcasts" list and the broadcaster in the metadata "broadcasters" list. The private helpers
 * each read one key from these loosely typed maps and fall back to null, -1, 0 or false when the
 * value is missing or has the wrong type.
 */
package io.wondrous.sns.data.parse.model;

import androidx.annotation.Nullable;

import com.meetme.util.OptionalBoolean;

import io.wondrous.sns.data.model.PaginatedCollection;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.data.model.battles.SnsTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchPaginatedCollection {

    public PaginatedCollection<SnsVideo> broadcasts;
    public PaginatedCollection<SnsUserDetails> broadcasters;

    /**
     * Filled only by the constructor, in the same order as broadcasters.items.
     */
    public final List<VideoMetadata> videoMetadata = new ArrayList<>();

    public SearchPaginatedCollection(Map<String, Object> results) {
        broadcasts = new PaginatedCollection<>(results, "broadcasts");
        broadcasters = new PaginatedCollection<>(results, "broadcasters");

        Map<String, Object> metadata = parseMetadata(results.get("metadata"));
        // With no metadata map, videoMetadata stays empty even though broadcasts and broadcasters
        // are filled.
        if (metadata == null) {
            return;
        }

        List<Map<String, Object>> metadataBroadcasts = parseBroadcasts(metadata.get("broadcasts"));
        List<Map<String, Object>> metadataBroadcasters = parseBroadcasters(metadata.get("broadcasters"));

        // Every broadcaster adds exactly one entry, including broadcasters that have no video or
        // no metadata. In that case videoId stays "" and the defaults below are used.
        for (SnsUserDetails broadcaster : broadcasters.items) {
            String videoId = "";
            for (SnsVideo v : broadcasts.items) {
                // Matches on the network user id and takes the first matching broadcast.
                // Broadcasts with null user details are skipped.
                if (v.getUserDetails() != null && v.getUserDetails().getNetworkUserId().equals(broadcaster.getNetworkUserId())) {
                    videoId = v.getObjectId();
                    break;
                }
            }

            // Defaults kept when no metadata entry matches the video; -1f is the same fallback
            // that getDistanceInKm uses for a missing distance.
            float distanceInKm = -1f;
            SnsTag battleTag = null;
            boolean isBattle = false;
            boolean isPoll = false;
            boolean isNextDateGame = false;
            boolean isBlindDateModeActivated = false;
            boolean isDateNightModeActivated = false;
            String source = null;
            int favoritesCount = 0;

            if (metadataBroadcasts != null) {
                // The count is read from the top-level metadata map, so all broadcasters get the
                // same value. It is read only when the metadata broadcasts list exists, and stays
                // 0 otherwise.
                favoritesCount = getFavoritesCount(metadata);
                for (Map<String, Object> metadataBroadcast : metadataBroadcasts) {
                    Object broadcastId = metadataBroadcast.get("id");
                    // Entries whose id is not a String are skipped; the first entry whose id
                    // equals the video's object id supplies all per-broadcast fields.
                    if (broadcastId instanceof String && ((String) broadcastId).equals(videoId)) {
                        distanceInKm = getDistanceInKm(metadataBroadcast);
                        battleTag = parseBattleTag(getBattleTag(metadataBroadcast));
                        isBattle = isBattle(metadataBroadcast);
                        isPoll = isPoll(metadataBroadcast);
                        isNextDateGame = isNextDateGame(metadataBroadcast);
                        isBlindDateModeActivated = isBlindDateModeActivated(metadataBroadcast);
                        isDateNightModeActivated = isDateNighMode(metadataBroadcast);
                        source = getSource(metadataBroadcast);
                        break;
                    }
                }
            }

            // When no broadcaster entry matches, or there is no broadcasters list, the value is
            // FALSE rather than unknown.
            OptionalBoolean isFollowing = OptionalBoolean.FALSE;
            if (metadataBroadcasters != null) {
                for (Map<String, Object> metadataBroadcaster : metadataBroadcasters) {
                    Object broadcasterId = metadataBroadcaster.get("id");
                    // Broadcaster metadata is matched on the user's object id, not on the network
                    // user id used to find the video.
                    if (broadcasterId instanceof String && ((String) broadcasterId).equals(broadcaster.getUser().getObjectId())) {
                        isFollowing = OptionalBoolean.parse(metadataBroadcaster.get("isFollowing"));
                        break;
                    }
                }
            }
            videoMetadata.add(
                    new VideoMetadata.Builder(videoId)
                            .distanceInKm(distanceInKm)
                            .isFollowing(isFollowing)
                            .battleTag(battleTag)
                            .isBattle(isBattle)
                            .isPoll(isPoll)
                            .isNextDateGame(isNextDateGame)
                            .isBlindDataModeActivated(isBlindDateModeActivated)
                            .isDateNightModeActivated(isDateNightModeActivated)
                            .source(source)
                            .favoritesCount(favoritesCount)
                            .build()
            );
        }
    }

    @Nullable
    private Map<String, Object> parseMetadata(Object metadata) {
        // Only checks that the value is a Map. The key and value types are not checked, so they
        // are assumed by the unchecked cast.
        return (metadata instanceof Map) ? (Map<String, Object>) metadata : null;
    }

    @Nullable
    private List<Map<String, Object>> parseBroadcasts(Object broadcasts) {
        // Only the list itself is checked. An element that is not a Map throws a
        // ClassCastException when the constructor loops over it.
        return (broadcasts instanceof List) ? (List<Map<String, Object>>) broadcasts : null;
    }

    @Nullable
    private List<Map<String, Object>> parseBroadcasters(Object broadcasters) {
        return (broadcasters instanceof List) ? (List<Map<String, Object>>) broadcasters : null;
    }

    private float getDistanceInKm(Map<String, Object> broadcast) {
        Object distance = broadcast.get("distanceInKm");
        // Any Number is accepted: an Integer 12 becomes 12.0f, while a missing key or a String
        // gives -1f.
        return (distance instanceof Number) ? ((Number) distance).floatValue() : -1f;
    }

    private String getBattleTag(Map<String, Object> broadcast) {
        Object battleTag = broadcast.get("battleTag");
        return (battleTag instanceof String) ? (String) battleTag : null;
    }

    private static boolean isBattle(Map<String, Object> broadcast) {
        // Only a Boolean TRUE counts. A missing key, null or the string "true" all give false, and
        // the four checks below behave the same way.
        return Boolean.TRUE.equals(broadcast.get("isBattle"));
    }

    private static boolean isPoll(Map<String, Object> broadcast) {
        return Boolean.TRUE.equals(broadcast.get("isPoll"));
    }

    private static boolean isNextDateGame(Map<String, Object> broadcast) {
        return Boolean.TRUE.equals(broadcast.get("isNextDateGame"));
    }

    private static boolean isBlindDateModeActivated(Map<String, Object> broadcast) {
        return Boolean.TRUE.equals(broadcast.get("isBlindDateModeActivated"));
    }

    private static boolean isDateNighMode(Map<String, Object> broadcast) {
        return Boolean.TRUE.equals(broadcast.get("isDateNightModeActivated"));
    }

    private static String getSource(Map<String, Object> broadcast) {
        Object source = broadcast.get("source");
        return (source instanceof String) ? (String) source : null;
    }

    private static int getFavoritesCount(Map<String, Object> metadata) {
        Object favoritesCount = metadata.get("favorites");
        // Only an Integer is accepted. A Long 5 or a Double 5.0 gives 0.
        return (favoritesCount instanceof Integer) ? (Integer) favoritesCount : 0;
    }

    @Nullable
    private SnsTag parseBattleTag(String battleTag) {
        // A missing tag stays null, so VideoMetadata gets a null battleTag instead of an SnsTag
        // holding null.
        if (battleTag == null) {
            return null;
        }
        return new SnsTag(battleTag);
    }
}
