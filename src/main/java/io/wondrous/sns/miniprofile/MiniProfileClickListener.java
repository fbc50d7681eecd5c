/*
 * Turns static click handlers on MiniProfileDialogFragment and ProfileActionButton into
 * View.OnClickListener instances, so many views can share one listener class. The constructor
 * stores an untyped target and a case number. onClick casts the target to the type the chosen
 * handler expects, then passes it along with the clicked view.
 */
package io.wondrous.sns.miniprofile;

import android.view.View;

// Forwards clicks to the handler selected by caseIndex.
public final class MiniProfileClickListener implements View.OnClickListener {
    /**
     * Held as Object, so its real type must match the case: a MiniProfileDialogFragment for 0 to
     * 13 and a ProfileActionButton for every other number. Otherwise the cast in onClick throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;
    public final int caseIndex;

    /**
     * The argument order is (target, caseIndex). Nothing checks that target and case fit together
     * until the first click.
     */
    public MiniProfileClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.caseIndex) {
        // Every number outside 0 to 13 ends here, so a listener built with caseIndex 14, for
        // example, treats its target as a ProfileActionButton.
        default: {
            ProfileActionButton.relayClick((ProfileActionButton) this.target, view);
            return;
        }
        case 0: {
            MiniProfileDialogFragment.relayViewClickTwo((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 1: {
            MiniProfileDialogFragment.relayViewClickTwelve((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 2: {
            MiniProfileDialogFragment.relayViewClickThirteen((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 3: {
            MiniProfileDialogFragment.relayViewClickFourteen((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 4: {
            MiniProfileDialogFragment.onOverflowMenuClick((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 5: {
            MiniProfileDialogFragment.relayViewClickEighteen((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 6: {
            MiniProfileDialogFragment.relayViewClickFour((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 7: {
            MiniProfileDialogFragment.relayViewClickFive((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 8: {
            MiniProfileDialogFragment.relayViewClickSix((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 9: {
            MiniProfileDialogFragment.onCloseArrowClick((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 10: {
            MiniProfileDialogFragment.relayViewClickEight((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 11: {
            MiniProfileDialogFragment.relayViewClickNine((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 12: {
            MiniProfileDialogFragment.relayViewClickTen((MiniProfileDialogFragment) this.target, view);
            return;
        }
        case 13: {
            MiniProfileDialogFragment.relayViewClickEleven((MiniProfileDialogFragment) this.target, view);
            return;
        }
        }
    }
}
