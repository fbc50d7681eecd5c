package io.wondrous.sns.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.meetme.util.OptionalBoolean;

import io.wondrous.sns.configurations.FavoritesTooltipConfig;

import java.util.Map;
import java.util.Random;

/**
 * Tracks stream history and determines if/when to show the Favorites tooltip for a viewer
 */
public class FavoritesStreamHistoryHelper {

    public final SharedPreferences prefs;
    public final FavoritesTooltipConfig config;
    public final Random random;
    public final long promptsInterval;

    public FavoritesStreamHistoryHelper(@NonNull Context context,
                                        @NonNull FavoritesTooltipConfig config) {
        // Each key is a stream id and each value is the time in ms when that stream was last
        // prompted.
        prefs = context.getSharedPreferences("stream_watch_history", Context.MODE_PRIVATE);
        this.config = config;
        this.promptsInterval = config.getMaximumPromptsInterval();
        random = new Random();
    }

    public final boolean rollChance(int chanceTrigger) {
        // chanceTrigger is a percentage. With 25, nextInt(100) yields 0..99 and passes for 0..24,
        // which is 25%. A value of 0 or less never passes, and 100 or more always passes.
        return chanceTrigger > 0 && random.nextInt(100) < chanceTrigger;
    }

    public int getLongWatchingDuration() {
        return config.getLongWatchingShowDuration();
    }

    /**
     * Returns true once the viewer has watched since viewStartTime (elapsed realtime, ms) for at least the
     * watching-duration trigger, in seconds.
     */
    public final boolean hasWatchedEnough(long viewStartTime) {
        return SystemClock.elapsedRealtime() - viewStartTime >= config.getWatchingDurationLengthTrigger() * 1000L;
    }

    /**
     * Returns true if the follow state is known and the viewer is not following.
     */
    public final boolean isUnrestricted(@NonNull OptionalBoolean isFollowing) {
        // An unknown follow state counts as restricted, so no prompt is shown.
        return !isFollowing.isDefault() && !isFollowing.isTrue();
    }

    /**
     * Removes expired entries and returns true if prompts are disabled, the maximum number of
     * prompts has been reached, or a prompt was already recorded for this stream.
     */
    public final boolean shouldSuppressPrompt(String streamId) {
        Map<String, ?> allOfThem = prefs.getAll();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : allOfThem.entrySet()) {
            // Every stored value must parse as a long. Only recordPrompt writes here, and it
            // stores longs.
            long throttleTimestamp = Long.valueOf(entry.getValue().toString());
            // Entries older than the interval expire. With an interval of 86,400,000 ms, an entry
            // written 25 h ago is removed.
            if (throttleTimestamp + promptsInterval < now) {
                editor.remove(entry.getKey());
            }
        }
        // apply() updates the in-memory map at once, so the contains and getAll calls below
        // already see the removals.
        editor.apply();
        boolean promptIsNew = !prefs.contains(streamId);
        boolean underMaxPrompts = prefs.getAll().size() < config.getMaximumPrompts();

        // The prompt is suppressed if prompts are disabled or the live entry count is at the
        // maximum. For example, a maximum of 3 with 3 unexpired entries suppresses it. A stream
        // that was already prompted is also suppressed.
        return !(underMaxPrompts && config.isPromptEnabled()) || !promptIsNew;
    }

    /**
     * Persists the current time for the given stream.
     *
     * @param streamId The stream ID being watched.
     */
    public void recordPrompt(String streamId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(streamId, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Determine if the Favorite tooltip should be displayed.
     *
     * @param streamId            ID of the stream you're currently watching
     * @return true if tooltip should be displayed, false otherwise.
     */
    public boolean shouldShowPrompt(@NonNull OptionalBoolean isFollowing, String streamId) {
        // shouldSuppressPrompt runs last, so expired entries are removed only after the chance
        // roll passes. Nothing is recorded here, so callers must call recordPrompt.
        return isUnrestricted(isFollowing)
                && rollChance(config.getWatchingDurationChanceTrigger())
                && config.getWatchingDurationLengthTrigger() > 0
                && !shouldSuppressPrompt(streamId);
    }
}
