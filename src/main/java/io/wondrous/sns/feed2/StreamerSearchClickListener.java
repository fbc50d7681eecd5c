/*
 * One click listener class serves three StreamerSearchFragment buttons. Index 0 routes to back, 1
 * to clear, and any other value to retry, and each static handler receives the fragment and the
 * clicked view.
 */
package io.wondrous.sns.feed2;

import android.view.View;

public final class StreamerSearchClickListener implements View.OnClickListener {
    private final int caseIndex;
    private final StreamerSearchFragment fragment;

    public StreamerSearchClickListener(StreamerSearchFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                StreamerSearchFragment.onBackClicked(this.fragment, view);
                return;
            case 1:
                StreamerSearchFragment.onClearClicked(this.fragment, view);
                return;
            // Every index other than 0 or 1, out-of-range values included, falls through to retry.
            default:
                StreamerSearchFragment.onRetryClicked(this.fragment, view);
                return;
        }
    }
}
