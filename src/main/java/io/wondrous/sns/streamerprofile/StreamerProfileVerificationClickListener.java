/*
 * One click listener shared by two screens, each with its own constructor. The profile fragment
 * form sets kind 0 and routes clicks to the notification control handler. The verification terms
 * form sets kind 1 and routes clicks to the get-started handler.
 */
package io.wondrous.sns.streamerprofile;

import android.view.View;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.verification.terms.VerificationTermsFragment;

public final class StreamerProfileVerificationClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    /**
     * The flag captured at construction is final and passed unchanged on every click, so a changed
     * value needs a new listener.
     */
    public final boolean verificationTermsEnable;

    public StreamerProfileVerificationClickListener(StreamerProfileFragment fragment, boolean enabled) {
        this.kind = 0;
        this.fragment = fragment;
        this.verificationTermsEnable = enabled;
    }

    public StreamerProfileVerificationClickListener(VerificationTermsFragment verificationTermsFragment, boolean enabled) {
        this.kind = 1;
        this.verificationTermsEnable = enabled;
        this.fragment = verificationTermsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = this.kind;
        boolean enabled = this.verificationTermsEnable;
        switch (i) {
            case 0:
                StreamerProfileFragment.onNotificationControlClicked((StreamerProfileFragment) fragment, enabled, view);
                break;
            default:
                // This handler takes the flag before the fragment, the reverse of the kind 0
                // handler's order.
                VerificationTermsFragment.onGetStartedClicked(enabled, (VerificationTermsFragment) fragment, view);
                break;
        }
    }
}
