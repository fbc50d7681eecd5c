/*
 * Lets MiniProfileDialogFragment configure a ModalBuilder through an androidx Consumer, routing
 * the builder and the stored fragment to one of two static methods chosen by caseIndex.
 */
package io.wondrous.sns.miniprofile;

import androidx.core.util.Consumer;

import io.wondrous.sns.fragment.ModalBuilder;

// Passes the modal builder to the fragment handler selected by caseIndex.
public final class MiniProfileModalConsumer implements Consumer {
    public final MiniProfileDialogFragment fragment;
    public final int caseIndex;

    public MiniProfileModalConsumer(MiniProfileDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.caseIndex) {
        // Any number other than 0 goes to relayBounceError; only 0 reaches
        // configureEndStreamDialog. The value must be a ModalBuilder, or the cast throws.
        default: {
            MiniProfileDialogFragment.relayBounceError(this.fragment, (ModalBuilder) o);
            return;
        }
        case 0: {
            MiniProfileDialogFragment.configureEndStreamDialog(this.fragment, (ModalBuilder) o);
            return;
        }
        }
    }
}
