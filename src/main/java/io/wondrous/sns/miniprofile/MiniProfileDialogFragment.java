package io.wondrous.sns.miniprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.os.DataArgsKt;

import io.wondrous.sns.di.SnsInjector;

/**
 * The modern mini profile dialog. Its arguments are one {@link MiniProfileArgs}, read back through
 * {@link MiniProfileModule#providesArgs}.
 */
public class MiniProfileDialogFragment extends BaseMiniProfileDialogFragment<MiniProfileDialogFragment> {

    /**
     * Arguments for a dialog built with the no-argument constructor. Values with no place in
     * {@link MiniProfileArgs} (username, request headers, tier, the bouncer menu flag) are not kept.
     * The same values stand under the legacy dialog's keys too, as the manager gives either dialog
     * these arguments.
     */
    @NonNull
    public static Bundle createArgs(@NonNull String userId, boolean isLive, @Nullable String broadcastId,
                                    @Nullable String streamType, boolean isStarter, boolean isBouncer,
                                    boolean blockEnabled, boolean reportEnabled, boolean showMenu,
                                    boolean allowMenuBouncer, @Nullable String requestHeaders,
                                    @Nullable String username, @Nullable String tierString, boolean isOwnProfile) {
        MiniProfileArgs args = new MiniProfileArgs(userId, isLive, isStarter, isBouncer, blockEnabled,
                reportEnabled, showMenu, isOwnProfile, false, false, broadcastId, null, null, null, null,
                streamType);
        Bundle bundle = LegacyMiniProfileDialogFragment.createArguments(userId, isLive, broadcastId, null, isStarter, isBouncer,
                blockEnabled, reportEnabled, showMenu, isOwnProfile, null, null, null, false);
        bundle.putAll(DataArgsKt.toParcelableDataArgs(args));
        return bundle;
    }

    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    @NonNull
    public SnsInjector<MiniProfileDialogFragment> createInjector() {
        return fragment -> snsComponent().inject(fragment);
    }
}
