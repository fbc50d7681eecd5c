package com.lantabex.ads.internal.tools;

import android.view.View;
import android.view.ViewGroup;

import com.meetme.util.android.ui.TooltipHelper;

import io.wondrous.sns.challenges.view.ChallengeView;

public final class ClickActionListener implements View.OnClickListener {
    public final Object firstArg;
    public final View preferences;
    public final Object sensorAggregator;
    public final Object secondArg;
    // Selects which click handler is run
    public final int thirdArg;

    /**
     * Constructor order differs from field order: obj3 is stored in sensorAggregator, and i is the
     * handler selector.
     */
    public ClickActionListener(View view, Object obj, Object obj2, Object obj3, int i) {
        this.thirdArg = i;
        this.preferences = view;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.sensorAggregator = obj3;
    }

    @Override
    public final void onClick(View view) {
        // The casts happen only on click, so arguments of the wrong type for the chosen id fail
        // then with ClassCastException, not at construction.
        switch (this.thirdArg) {
            case 0:
                View view2 = this.preferences;
                BidderTestTools.onBidderConfigClick(view2, (View) this.firstArg, (BidderTestConfig) this.secondArg, (ViewGroup) this.sensorAggregator, view);
                return;
            default:
                // Any id other than 0 runs the tooltip handler.
                ChallengeView.onTooltipClick((ChallengeView) this.preferences, (TooltipHelper) this.firstArg, (Integer) this.secondArg, (String) this.sensorAggregator, view);
                return;
        }
    }
}
