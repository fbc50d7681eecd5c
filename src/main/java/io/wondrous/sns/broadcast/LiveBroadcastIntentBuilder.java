/*
 * Builds the Intent that opens SnsBroadcastActivity for watching a broadcast, either from a fresh
 * intent or by wrapping an existing one. Setters write string extras and return the builder for
 * chaining, and build() checks that a score or filters extra never appears without a source extra.
 */
package io.wondrous.sns.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsBroadcastActivity;

import io.wondrous.sns.SnsAppSpecifics;

public class LiveBroadcastIntentBuilder {
    public final Intent intent;

    public LiveBroadcastIntentBuilder(Context context, SnsAppSpecifics appSpecifics) {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        intent = SnsBroadcastActivity.createIntent(context);
    }

    /**
     * Wraps the given intent directly, so extras it already holds, such as a broadcaster flag,
     * take part in the checks below.
     */
    public LiveBroadcastIntentBuilder(Intent intent) {
        this.intent = intent;
    }

    public LiveBroadcastIntentBuilder setBroadcastId(@NonNull String broadcastId) {
        // Checked at call time, so only a broadcaster flag already on the intent blocks the id.
        validateNotBroadcaster();
        intent.putExtra("broadcast_id", broadcastId);
        return this;
    }

    public LiveBroadcastIntentBuilder setSource(@Nullable String source) {
        // putExtra with a null source still stores the key, so hasExtra("source") in build() is
        // true even then.
        intent.putExtra("source", source);
        return this;
    }

    public Intent build() {
        if (intent.hasExtra("score")
                && !intent.hasExtra("source")) {
            throw new IllegalArgumentException("Source field must be present to use the score field");
        }
        if (intent.hasExtra("filters")
                && !intent.hasExtra("source")) {
            throw new IllegalArgumentException("Source field must be present to use the filters field");
        }
        return intent;
    }

    public final void validateNotBroadcaster() {
        if (intent.getBooleanExtra("is_broadcaster", false)) {
            throw new IllegalArgumentException("Can't be both a broadcaster and view a broadcast");
        }
    }
}
