/*
 * Routes a view click to one of two static handlers chosen by kind, passing the target view, three
 * stored arguments and the clicked view. The stored arguments are untyped and are cast only when a
 * click happens, so if kind and the argument types don't match, a ClassCastException is raised at
 * click time rather than at construction.
 */
package com.lantabex.ads.internal.tools;

import android.view.View;
import android.view.ViewGroup;

import com.meetme.util.android.ui.TooltipHelper;

import io.wondrous.sns.challenges.view.ChallengeView;

public final class ClickActionListener implements View.OnClickListener {
    public final Object firstArg;
    public final View targetView;
    public final Object thirdArg;
    public final Object secondArg;
    // Selects which click handler is run
    public final int kind;

    /**
     * Constructor order differs from field order, and kind is the handler selector.
     */
    public ClickActionListener(View targetView, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.targetView = targetView;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0 the arguments must be a View, a BidderTestConfig and a ViewGroup, in
                // that order; a null argument passes the cast unchanged.
                BidderTestTools.onBidderConfigClick(this.targetView, (View) this.firstArg, (BidderTestConfig) this.secondArg, (ViewGroup) this.thirdArg, view);
                return;
            default:
                // Every kind other than 0 takes this path, so targetView must then be a
                // ChallengeView.
                ChallengeView.onTooltipClick((ChallengeView) this.targetView, (TooltipHelper) this.firstArg, (Integer) this.secondArg, (String) this.thirdArg, view);
                return;
        }
    }
}
