/*
 * Delivers an error to one of two MiniProfileViewModel error handlers through the androidx
 * Consumer interface, casting the value to Throwable first.
 */
package io.wondrous.sns.miniprofile;

import androidx.core.util.Consumer;

// Passes errors to the view model handler selected by caseIndex.
public final class MiniProfileErrorConsumer implements Consumer {
    public final MiniProfileViewModel model;
    public final int caseIndex;

    public MiniProfileErrorConsumer(MiniProfileViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.caseIndex) {
        // Any caseIndex other than 0 goes to onProfileError; only 0 reaches postAppUserError.
        default: {
            MiniProfileViewModel$profileInfo$1.onProfileError(this.model, (Throwable) o);
            return;
        }
        case 0: {
            MiniProfileViewModel$3.postAppUserError(this.model, (Throwable) o);
            return;
        }
        }
    }
}
