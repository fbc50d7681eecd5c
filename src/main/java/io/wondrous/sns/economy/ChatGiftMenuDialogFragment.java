/*
 * Builds a chat gift menu whose arguments hold the recharge flag as the negation of
 * rechargeDisabled, plus an optional source and recipient. onCreate passes the flag to the view
 * model once the base class has created it. getRechargeMenuSource reads the source back from the
 * same arguments.
 */
package io.wondrous.sns.economy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.Bundles;

/**
 * Gift menu opened from a chat or a profile, for gifts sent to one user. The recharge menu it
 * opens is reported with the source it was opened from: the host app's chat unless given.
 */
public class ChatGiftMenuDialogFragment extends AbsGiftMenuDialogFragment<ChatGiftsMenuViewModel> {

    private static final String ARG_RECHARGE_ENABLED = "recharge_enabled";

    private static final String ARG_RECHARGE_MENU_SOURCE = "recharge_menu_source";

    @NonNull
    public static ChatGiftMenuDialogFragment newInstance(boolean rechargeDisabled) {
        ChatGiftMenuDialogFragment fragment = new ChatGiftMenuDialogFragment();
        // Stores no source, so getRechargeMenuSource falls back to HOST_APP for menus made here.
        fragment.setArguments(Bundles.builder(AbsGiftMenuDialogFragment.createArguments(false))
                .putBoolean(ARG_RECHARGE_ENABLED, !rechargeDisabled)
                .build());
        return fragment;
    }

    @NonNull
    public static ChatGiftMenuDialogFragment newInstance(boolean rechargeDisabled,
                                                         @NonNull RechargeMenuSource source,
                                                         @Nullable String recipientUserId) {
        ChatGiftMenuDialogFragment fragment = new ChatGiftMenuDialogFragment();
        // Copies the base arguments (not global, not private, no mystery gift, the given
        // recipient) and adds this class's own keys.
        Bundle args = new Bundle(AbsGiftMenuDialogFragment.createArguments(false, false, false, recipientUserId));
        args.putBoolean(ARG_RECHARGE_ENABLED, !rechargeDisabled);
        args.putSerializable(ARG_RECHARGE_MENU_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come first: the base onCreate assigns the view model that getViewModel returns, and
        // reading it earlier would throw.
        super.onCreate(savedInstanceState);
        // true is passed as the fallback for when the flag is absent, so recharge stays enabled
        // unless disabled explicitly.
        boolean rechargeEnabled = Bundles.getBoolean(getArguments(), ARG_RECHARGE_ENABLED, true);
        getViewModel().setRechargeEnabled(rechargeEnabled);
    }

    @NonNull
    @Override
    public Class<ChatGiftsMenuViewModel> getViewModelClass() {
        return ChatGiftsMenuViewModel.class;
    }

    @NonNull
    @Override
    public RechargeMenuSource getRechargeMenuSource() {
        Bundle args = getArguments();
        Object source = args == null ? null : args.getSerializable(ARG_RECHARGE_MENU_SOURCE);
        // The instanceof check also covers absent arguments and a missing key, both giving
        // HOST_APP.
        return source instanceof RechargeMenuSource ? (RechargeMenuSource) source : RechargeMenuSource.HOST_APP;
    }
}
