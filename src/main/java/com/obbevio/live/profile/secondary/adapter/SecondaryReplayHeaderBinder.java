/*
 * Shows the replays header: bind turns the integer it receives into text through
 * ReplaysCounterFormatter and sets that text on the TextView.
 */
package com.obbevio.live.profile.secondary.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;

public class SecondaryReplayHeaderBinder extends DataSourceViewBinder<Integer, TextView> {
    public ReplaysCounterFormatter counterFormatter;

    public SecondaryReplayHeaderBinder(TextView view) {
        super(view);
        // The formatter uses the view's context to resolve the phrase resource.
        this.counterFormatter = new ReplaysCounterFormatter(view.getContext());
    }

    @Override
    public void bind(@NonNull Integer data, @NonNull DataSource dataSource, int position) {
        isBound = true;
        this.data = data;
        this.dataSource = dataSource;

        CharSequence text = counterFormatter.formatCount(data);
        ((TextView) super.view).setText(text);
    }
}
