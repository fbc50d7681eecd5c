/*
 * Shows the earn credits menu, either as a full-screen dialog or added straight into a parent's
 * container through attach. After injection in onCreate, onViewCreated binds three views: the
 * balance text, a video button that opens the economy manager's earn credits flow, and an offers
 * button. The offers button opens a reward menu for menuConfigKey and is shown only when that menu
 * config is non-empty. onResume refreshes the video button's visibility from recharge
 * availability, and onDestroyView drops the view references. A dismissal is passed on to a parent
 * fragment that listens for it.
 */
package io.wondrous.sns.economy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.meetme.util.android.Views;
import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.core.R;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.RewardsViewModel;

import javax.inject.Inject;

public class EarnCreditsFragment extends ProductMenuFragment {

    /**
     * This key is used both for the rewards config lookup and for the RewardMenuFragment it opens,
     * so a change must be made before onViewCreated to affect either.
     */
    public String menuConfigKey = "me_credits"; // default key
    /**
     * View references that are set in onViewCreated and cleared in onDestroyView. They are null
     * outside that window.
     */
    public TextView currencyText, videoButton, offersButton;

    @ViewModel
    @Inject
    public RewardsViewModel rewardsViewModel;

    @Override
    public int getTheme() {
        return R.style.Sns_BroadcastGifts_BottomSheetDialog_Theme;
    }

    /**
     * Adds a new earn credits menu into the given container of a parent fragment, shown in place
     * rather than as a dialog; the parent's closeChildFragment dismisses it.
     */
    public static void attach(@NonNull androidx.fragment.app.FragmentManager fragmentManager, int containerId) {
        fragmentManager.beginTransaction()
                .add(containerId, new EarnCreditsFragment(), EarnCreditsFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected members, rewardsViewModel among
        // them, are already set when the superclass's onCreate runs.
        fragmentComponent().rechargeComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window layout is set inside the dialog's own onCreate, after super, so it applies
        // once the window exists and the menu fills the screen.
        AppCompatDialog dialog = new AppCompatDialog(getContext(), this.getTheme()) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        };
        dialog.supportRequestWindowFeature(1);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_earn_credits, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currencyText = null;
        videoButton = null;
        offersButton = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final Fragment parentFragment = getParentFragment();
        // Only a parent that implements OnDismissListener is told about the dismissal. A null
        // parent, or one of another type, fails the instanceof test and is skipped.
        if (parentFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parentFragment).onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        // Visibility is checked on every resume rather than once at creation, so the button
        // follows changes in recharge availability made while the menu was not in front.
        super.onResume();
        // Update the video button's visibility
        Views.setVisible(economyManager.isRechargeAvailable(), videoButton);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        currencyText = view.findViewById(R.id.sns_earn_credits_currency_txt);
        videoButton = view.findViewById(R.id.sns_video_button);
        offersButton = view.findViewById(R.id.sns_offers_button);
        TextView earnCreditsTitle = view.findViewById(R.id.sns_earn_credits_top_label);
        earnCreditsTitle.setText(economyManager.getEarnCreditsStringRes());

        // Fills the template with the earn credits string, then shrinks that substring in the
        // result through highlightCreditsText.
        Spannable watchVideoText = highlightCreditsText(getString(R.string.sns_watch_videos_template,
                getString(R.string.sns_earn_credits)));
        videoButton.setText(watchVideoText);
        videoButton.setOnClickListener(v -> {
            getActivity();
            economyManager.openEarnCredits();
        });

        // Dismiss dialog if the user touches outside of the menu container
        View dialogBackground = view.findViewById(R.id.sns_earncredits_menu_touch_outside);
        // dismissAllowingStateLoss lets a tap that arrives after the state is saved dismiss the
        // menu without throwing.
        dialogBackground.setOnClickListener(v -> dismissAllowingStateLoss());

        // Begin offers button code
        offersButton = view.findViewById(R.id.sns_offers_button);
        Spannable takeOffersText = highlightCreditsText(getString(R.string.sns_take_offers_template,
                getString(R.string.sns_earn_credits)));
        offersButton.setText(takeOffersText);

        // only show the button if rewards configs are available
        rewardsViewModel.menuConfigLiveData(menuConfigKey).observe(getViewLifecycleOwner(),
                rewardMenuConfig -> Views.setVisible(!rewardMenuConfig.isEmpty(), offersButton));

        // Opens the reward menu as a child dialog with the same menuConfigKey, so it shows the
        // config whose emptiness decides whether this button is visible.
        offersButton.setOnClickListener(v ->
                RewardMenuFragment.newInstance(menuConfigKey).show(getChildFragmentManager(), RewardMenuFragment.TAG));
        // End offers button code
        economyViewModel.getFormattedCurrencyBalance().observe(getViewLifecycleOwner(), balance -> currencyText.setText(balance));
    }

    /**
     * Scales the first occurrence of the earn credits string to 60% of normal size. For example,
     * with menuText "Watch videos to earn credits" and the string "earn credits", indexOf returns
     * 16 and the span covers 16 to 28. If the string is absent, indexOf returns -1 and setSpan
     * throws IndexOutOfBoundsException.
     */
    public final Spannable highlightCreditsText(String menuText) {
        SpannableString spannable = new SpannableString(menuText);
        int spanStart = TextUtils.indexOf(spannable, getString(R.string.sns_earn_credits));
        spannable.setSpan(new RelativeSizeSpan(.6f), spanStart, spanStart + getString(R.string.sns_earn_credits).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
