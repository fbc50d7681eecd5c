/*
 * Quick-chat gift menu dialog that keeps the recharge flag in its arguments and passes it to its
 * QuickChatGiftsMenuViewModel. newInstance writes the flag, onCreate reads it back into the view
 * model, and the overrides choose the view model class and the QUICK recharge source.
 */
package io.wondrous.sns.economy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.Bundles;

public class QuickChatGiftMenuDialogFragment extends AbsGiftMenuDialogFragment<QuickChatGiftsMenuViewModel> {

    public static final String TAG = QuickChatGiftMenuDialogFragment.class.getSimpleName();

    private static final String ARG_RECHARGE_ENABLED = "recharge_enabled";


    @NonNull
    public static QuickChatGiftMenuDialogFragment newInstance(boolean rechargeDisabled) {
        QuickChatGiftMenuDialogFragment fragment = new QuickChatGiftMenuDialogFragment();
        // The caller passes a disabled flag but the bundle stores its inverse, so
        // newInstance(true) stores recharge_enabled=false.
        fragment.setArguments(Bundles.builder(AbsGiftMenuDialogFragment.createArguments(false))
                .putBoolean(ARG_RECHARGE_ENABLED, !rechargeDisabled)
                .build());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument counts as enabled, for example when the fragment was built without
        // newInstance.
        boolean rechargeEnabled = Bundles.getBoolean(getArguments(), ARG_RECHARGE_ENABLED, true);
        getViewModel().setRechargeEnabled(rechargeEnabled);
    }

    @NonNull
    @Override
    public Class<QuickChatGiftsMenuViewModel> getViewModelClass() {
        return QuickChatGiftsMenuViewModel.class;
    }

    @NonNull
    @Override
    public RechargeMenuSource getRechargeMenuSource() {
        return RechargeMenuSource.QUICK;
    }
}
