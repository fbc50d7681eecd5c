/*
 * Routes member injection for the two streamer effects bottom sheets: kind 0 sends the held
 * fragment and the target object to the effects sheet injector, and any other kind sends them to
 * the touch-up sheet injector.
 */
package io.wondrous.sns.streamer.effects;

import io.wondrous.sns.di.Injector;
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment;

public final class StreamerEffectsInjector implements Injector {
    public final int kind;
    public final SnsThemedBottomSheetDialogFragment fragment;

    public StreamerEffectsInjector(SnsThemedBottomSheetDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void inject(Object obj) {
        int i = this.kind;
        SnsThemedBottomSheetDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Both the held fragment and obj are cast to the same sheet type, so a kind that
                // doesn't match the fragment fails with ClassCastException here.
                StreamerEffectsBottomSheetFragment$injector$2.inject4((StreamerEffectsBottomSheetFragment) fragment, (StreamerEffectsBottomSheetFragment) obj);
                break;
            default:
                StreamerTouchUpBottomSheetFragment$injector$2.inject((StreamerTouchUpBottomSheetFragment) fragment, (StreamerTouchUpBottomSheetFragment) obj);
                break;
        }
    }
}
