/*
 * Forwards keyboard visibility changes to one of two profile fragments, chosen once at
 * construction by an integer kind. The held fragment is cast to the matching fragment type only
 * when a change arrives, so the kind and fragment passed in must agree.
 */
package com.obbevio.sns.profile;

import androidx.fragment.app.Fragment;

import com.meetme.util.android.OnKeyboardChangedListener;

import sns.profile.edit.page.SnsProfileEditPagerFragment;

public final class ProfileKeyboardListener implements OnKeyboardChangedListener {
    // Selects which fragment handler receives the keyboard change
    public final int kind;
    public final Fragment fragment;

    public ProfileKeyboardListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // com.meetme.util.android.OnKeyboardChangedListener
    public final void onKeyboardChanged(boolean z) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // Kind 0 goes to the banner ad handler; any other value, not only 1, falls through to the
        // edit pager handler, and a mismatched fragment throws ClassCastException.
        switch (i) {
            case 0:
                ProfileBannerAdModuleFragment.onKeyboardVisibilityChanged((ProfileBannerAdModuleFragment) fragment, z);
                return;
            default:
                SnsProfileEditPagerFragment.onKeyboardVisibilityChanged((SnsProfileEditPagerFragment) fragment, z);
                return;
        }
    }
}
