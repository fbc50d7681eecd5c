/*
 * Tracker that writes to the Android log under a fixed tag. trackException logs the throwable at
 * error level. The event methods read the event's symbol, and for bundles they format every
 * parameter into one summary string.
 */
package io.wondrous.sns.tracker;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.tracking.EventItem;
import io.wondrous.sns.tracking.redshift.Redshift;

import java.util.List;
import java.util.Locale;

/**
 * {@link SnsTracker} that writes tracked exceptions to the Android log.
 */
public class LogSnsTracker extends SnsTracker {

    private static final String DEFAULT_TAG = "SNS";

    /**
     * The only constructor always sets this to the default tag.
     */
    public final String tag;

    public LogSnsTracker() {
        this.tag = DEFAULT_TAG;
    }

    @Override
    public void sendEvents(@NonNull Redshift redshift, @NonNull List<EventItem> events) {
        String eventString = redshift.toString();
        int size = events.size();
    }

    @Override
    public void track(@NonNull SnsLoggedEvent event) {
        String symbol = event.getSymbol();
    }

    @Override
    public void trackException(@NonNull Throwable t) {
        Log.e(this.tag, "[trackException]", t);
    }

    @Override
    public void track(@NonNull SnsLoggedEvent event, @NonNull Bundle bundle) {
        final String symbol = event.getSymbol();
        if (bundle != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Bundle[{");
            final String[] params = new String[bundle.size()];
            int index = 0;
            // Fills params in key-set order. Because params is sized from bundle.size()
            // beforehand, index never runs past its end.
            for (String key : bundle.keySet()) {
                final Object value = bundle.get(key);
                // A null value shows as type (null) and value null. For example, key count holding
                // Integer 3 becomes count{Integer}=3.
                params[index++] = String.format(Locale.US, "%s{%s}=%s",
                        key, value == null ? "(null)" : value.getClass().getSimpleName(), String.valueOf(value));
            }
            // For entries count=3 and name="a", this gives, for example, Bundle[{count{Integer}=3,
            // name{String}=a}]. An empty bundle gives Bundle[{}].
            sb.append(TextUtils.join(", ", params)).append("}]");
            String summary = sb.toString();
        }
    }
}
