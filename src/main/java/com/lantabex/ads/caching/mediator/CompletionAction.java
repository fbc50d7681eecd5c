package com.lantabex.ads.caching.mediator;

import io.reactivex.functions.Action;
import io.wondrous.sns.marquee.MarqueeViewModel2;

/**
 * Completion callback chosen by kind. Kind 6 clears the marquee's loading flag once its page
 * stream completes, so applyGenderFilter accepts the next change.
 */
public final class CompletionAction implements Action {
    public final Object target;
    public final int kind;

    public CompletionAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                ((MarqueeViewModel2) target).loading = Boolean.FALSE;
                return;
            default:
                throw new IllegalStateException("Unknown completion kind " + kind);
        }
    }
}
