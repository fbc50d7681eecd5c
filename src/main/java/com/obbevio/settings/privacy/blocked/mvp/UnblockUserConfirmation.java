package com.obbevio.settings.privacy.blocked.mvp;

import androidx.fragment.app.FragmentManager;

/**
 * Where the blocked-user rows show their unblock confirmation dialog.
 */
public class UnblockUserConfirmation {
    public final FragmentManager fragmentManager;

    public UnblockUserConfirmation(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
