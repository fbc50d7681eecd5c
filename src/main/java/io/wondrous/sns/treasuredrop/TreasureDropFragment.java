/*
 * Shows a bottom sheet where the user picks a winner count and an amount for a treasure drop, then
 * confirms it in a dialog. Winner counts from the activity-scoped TreasureDropViewModel feed
 * setupWinners, amounts feed setupProducts, and a catalog error closes the sheet. A winner tap
 * recomputes which amounts are unavailable. An amount tap opens the dialog or, when the balance is
 * too low, recharge or a toast. mContainer is hidden while a recharge or earn credits child is
 * shown.
 */
package io.wondrous.sns.treasuredrop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meetme.util.Objects;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;

import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.core.R;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.economy.AbsGiftsMenuViewModel;
import io.wondrous.sns.economy.EarnCreditsFragment;
import io.wondrous.sns.economy.RechargeFragment;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment;
import io.wondrous.sns.ui.fragments.TreasureDropDialogFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class TreasureDropFragment extends SnsBottomSheetDialogFragment implements View.OnClickListener, TreasureDropProductListener,
        TreasureDropWinnersListener, RechargeFragment.RechargeFragmentListener, DialogInterface.OnDismissListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back; the second one carries the
     * broadcaster id.
     */
    private static final String IS_BROADCASTER_ARG = "is_broadcaster";
    private static final String BROADCAST_ID_ARG = "broadcaster_id";

    /**
     * Selection area; hidden while a recharge or earn credits child is shown, then made visible
     * again.
     */
    public ConstraintLayout mContainer;
    public TreasureDropViewModel viewModel;
    public AbsGiftsMenuViewModel giftsMenuViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SnsEconomyManager economyManager;
    public ImageView infoButton;
    public RecyclerView amountRecyclerView;
    public RecyclerView winnersRecyclerView;
    public TreasureDropProductsAdapter productsAdapter;
    public TreasureDropWinnersAdapter winnersAdapter;
    public boolean isBroadcaster;
    public String broadcasterId;
    /**
     * Holds the chosen winner count, not a credit amount; it stays 0 until setupWinners picks the
     * first option.
     */
    public int selectedAmount = 0;

    /**
     * Keeps both values in the arguments bundle so they are restored if the fragment is recreated.
     */
    public static TreasureDropFragment newInstance(boolean isBroadcaster, String broadcasterId) {
        TreasureDropFragment treasureDropFragment = new TreasureDropFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_BROADCASTER_ARG, isBroadcaster);
        args.putString(BROADCAST_ID_ARG, broadcasterId);
        treasureDropFragment.setArguments(args);
        return treasureDropFragment;
    }

    @Override
    public void onWinnersCount(int position) {
        selectWinner(position);
    }

    /**
     * Compares the current balance with the amount at the tapped position. With balance 500 and
     * amount 1000, a viewer gets the recharge child and a broadcaster gets a toast. With balance
     * 1000, the dialog opens.
     */
    @Override
    public void onProductClicked(int position) {
        long balance = economyManager.getBalance();
        long amount = productsAdapter.getItem(position);
        // Formatted with the default locale, just as findOptionLabel formats catalog amounts, so
        // the dialog's option lookup can match this text.
        String formattedAmount = NumberFormat.getNumberInstance(Locale.getDefault()).format(amount);
        // Checks if user has enough money
        if (balance < amount) {
            // If user is viewer, should be able to recharge
            if (!isBroadcaster) {
                showRechargeFragment();
            } else {
                String notEnoughMessage = getString(R.string.sns_not_enough_credits_for_treasure_drop, getString(economyManager.getCurrencyNameRes()));
                Toaster.toast(getContext(), notEnoughMessage);
            }
        } else {
            showTreasureDropDialog(formattedAmount);
        }
    }

    /**
     * Looks up the option id for the selected winner count and formatted amount; findOptionLabel
     * gives an empty string when the catalog is not loaded or no option matches.
     */
    public final void showTreasureDropDialog(String formattedAmount) {
        TreasureDropDialogFragment alertDialogFragment = TreasureDropDialogFragment.newInstance(viewModel.findOptionLabel(selectedAmount, formattedAmount),
                formattedAmount, selectedAmount, broadcasterId, getString(economyManager.getCurrencyNameRes()));
        alertDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Shows the {@link RechargeFragment} unless it is already added.
     */
    public void showRechargeFragment() {
        // Uses the same simple-class-name tag as the add below, so repeated taps do not stack a
        // second recharge child.
        Fragment rechargeFragment = getChildFragmentManager().findFragmentByTag(RechargeFragment.class.getSimpleName());

        if (rechargeFragment == null) {
            mContainer.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.sns_slide_in_right, R.anim.sns_slide_in_right)
                    .add(R.id.sns_menu_recharge_container, economyManager.createRechargeFragment(RechargeMenuSource.LIVE),
                            RechargeFragment.class.getSimpleName())
                    .commit();
        }
    }

    /**
     * Selects the tapped winner count and marks every amount that no option with that count
     * offers; an empty list clears earlier marks.
     */
    public final void selectWinner(int position) {
       selectedAmount = winnersAdapter.getItem(position);
       winnersAdapter.setSelectedPosition(position);
       // hasUnavailableAmounts also refills the list that getUnavailableAmounts returns, so it has
       // to run first.
       if (viewModel.hasUnavailableAmounts(selectedAmount)) {
           productsAdapter.setUnavailableProducts(viewModel.getUnavailableAmounts());
       } else {
           productsAdapter.setUnavailableProducts(Collections.emptyList());
       }
    }

    /**
     * A catalog load error hides the amounts, tells the user and closes the whole sheet.
     */
    public final void onError(Throwable throwable) {
        amountRecyclerView.setVisibility(View.GONE);
        Toaster.toast(getContext(), R.string.sns_treasure_drop_active_error);
        dismiss();
    }

    public final void setupProducts(Set<Integer> set) {
        productsAdapter = new TreasureDropProductsAdapter(this);
        amountRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        productsAdapter.setItems(new ArrayList<>(set));
        amountRecyclerView.setAdapter(productsAdapter);
        // Uses selectedAmount as it stands; while it is still 0, and no option has zero winners,
        // every amount is marked unavailable.
        if (viewModel.hasUnavailableAmounts(selectedAmount)) {
            productsAdapter.setUnavailableProducts(viewModel.getUnavailableAmounts());
        }
    }

    /**
     * Closes a recharge or earn credits child, and restores the selection area for any fragment
     * passed, including other types.
     */
    public void closeChildFragment(Fragment fragment) {
        if (fragment instanceof RechargeFragment) {
            ((RechargeFragment) fragment).dismissFragment();
        }
        if (fragment instanceof EarnCreditsFragment) {
            ((EarnCreditsFragment) fragment).dismiss();
        }
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Sns_BottomSheetDialog;
    }

    public final boolean shouldShowEarnCredits() {
        return economyManager.isRewardedVideoEnabled() || economyManager.isEarnCreditsEnabled();
    }

    /**
     * Restores the selection area whether or not the user recharged.
     */
    @Override
    public void onRechargeFragmentDismissed(boolean isUserRecharged) {
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpecialOfferShown() {
    }

    @Override
    public boolean isRechargeProductEnabled(io.wondrous.sns.data.model.Product product) {
        return true;
    }

    /**
     * When earn credits or rewarded video is enabled, attaches the earn credits child in its own
     * container and hides the selection area.
     */
    public final void onCurrencyActionClicked() {
        if (shouldShowEarnCredits()) {
            EarnCreditsFragment.attach(getChildFragmentManager(), R.id.sns_earn_credits);
            mContainer.setVisibility(View.GONE);
        } else if (economyManager.isEarnCreditsEnabled()) {
            economyManager.openEarnCredits(getActivity());
        } else if (economyManager.isRewardedVideoEnabled()) {
            economyManager.showRewardedVideo(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == infoButton) {
            LiveUtils.createTreasureDropInfoDialog(isBroadcaster, requireContext(), economyManager).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model lookups below, which need the injected
        // viewModelFactory.
        Injector.get(requireContext()).inject(this);
        Bundle args = getArguments();
        Objects.checkNotNull(args);
        this.isBroadcaster = args.getBoolean(IS_BROADCASTER_ARG, false);
        String broadcastId = args.getString(BROADCAST_ID_ARG);
        Objects.requireNonNull(broadcastId, "Missing broadcasterId");
        this.broadcasterId = broadcastId;
        // Both view models are scoped to the activity, so they outlive this sheet and are shared
        // with its other fragments.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(TreasureDropViewModel.class);
        giftsMenuViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AbsGiftsMenuViewModel.class);
        // Observers follow this fragment's lifecycle, so values arrive only once it is started,
        // after onViewCreated has bound the recycler views.
        viewModel.getTypes().observe(this, this::setupWinners);
        viewModel.getAmounts().observe(this, this::setupProducts);
        viewModel.getCatalogError().observe(this, this::onError);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                Fragment rechargeFragment = TreasureDropFragment.this.getChildFragmentManager()
                        .findFragmentByTag(RechargeFragment.class.getSimpleName());
                if (rechargeFragment != null) {
                    TreasureDropFragment.this.closeChildFragment(rechargeFragment);
                } else {
                    dismiss();
                }
            }
        };
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every layout pass of this view and forces the sheet to fully expanded instead of
        // leaving it at its peek height.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // Assigns infoButton and the other views, so it must come before the listener is set.
        bindViews(view);
        infoButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_treasure_drop_fragment, container, false);
    }

    /**
     * Lays out one column per winner count and selects the first; for example {1, 3, 5} gives
     * three columns with 1 selected. The set must be non-empty, since GridLayoutManager rejects a
     * span count of 0.
     */
    public final void setupWinners(@NonNull Set<Integer> set) {
        winnersAdapter = new TreasureDropWinnersAdapter(this);
        int spanCount = set.size();
        winnersRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        winnersAdapter.setItems(new ArrayList<>(set));
        winnersRecyclerView.setAdapter(winnersAdapter);
        selectedAmount = winnersAdapter.getItem(0);
        winnersAdapter.setSelectedPosition(0);
    }

    /**
     * Shows the balance as it is at bind time, formatted for the default locale. Broadcasters get
     * no currency buttons; viewers get recharge and rewarded video buttons.
     */
    public final void bindViews(@NonNull View view) {
        mContainer = view.findViewById(R.id.sns_treasure_drop_selection_container);
        infoButton = view.findViewById(R.id.img_treasure_drop_info);
        amountRecyclerView = view.findViewById(R.id.drop_amount_rv);
        winnersRecyclerView = view.findViewById(R.id.winners_rv);
        ((TextView) view.findViewById(R.id.sns_gift_menu_currency_txt)).setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(economyManager.getBalance()));
        TextView rechargeButton = view.findViewById(R.id.sns_gift_menu_recharge_btn);
        TextView rewardedVideoButton = view.findViewById(R.id.sns_gift_menu_rewarded_video_btn);
        if (isBroadcaster) {
            rechargeButton.setVisibility(View.GONE);
            rewardedVideoButton.setVisibility(View.GONE);
        } else {
            rechargeButton.setText(economyManager.getRechargeButtonText());
            rechargeButton.setOnClickListener(v -> showRechargeFragment());
            rewardedVideoButton.setText(economyManager.getRewardedVideoButtonText());
            rewardedVideoButton.setOnClickListener(v -> onCurrencyActionClicked());
            // Seeds the shared flag before observing it, so the rewarded video button first
            // reflects this value and then any later change.
            giftsMenuViewModel.setShowEarnCredits(shouldShowEarnCredits());
            giftsMenuViewModel.getShowEarnCredits().observe(this, show -> {
                Views.setVisible(show, new View[]{rewardedVideoButton});
            });
        }
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        mContainer.setVisibility(View.VISIBLE);
    }
}
