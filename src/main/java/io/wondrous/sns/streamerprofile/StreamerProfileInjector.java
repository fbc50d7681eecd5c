/*
 * Routes member injection for the streamer profile screens: kind 0 injects into the bottom sheet
 * dialog variant and any other kind into the full profile fragment, casting both the held fragment
 * and the target to that type.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.di.Injector;

public final class StreamerProfileInjector implements Injector {
    public final int kind;
    public final Fragment fragment;

    public StreamerProfileInjector(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void inject(Object obj) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                StreamerProfileBottomSheetDialogFragment.injectFragment((StreamerProfileBottomSheetDialogFragment) fragment, (StreamerProfileBottomSheetDialogFragment) obj);
                break;
            default:
                StreamerProfileFragment.injectFragment((StreamerProfileFragment) fragment, (StreamerProfileFragment) obj);
                break;
        }
    }
}
