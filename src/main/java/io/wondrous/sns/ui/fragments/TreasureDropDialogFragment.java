/*
 * Asks the user to confirm starting a treasure drop and sends the request through a view model
 * obtained through the host activity. newInstance packs the drop id, credit text, winner count,
 * broadcaster id and currency into the arguments. onCreateDialog sets the layout, and setupDialog
 * reads the arguments back, dismissing at once if a required value is missing. The confirm button
 * calls startTreasureDrop, and the outcome returns through the two streams observed in onCreate.
 * Success or any error dismisses this dialog and, when present, the parent treasure drop panel.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.meetme.util.android.Toaster;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.exception.treasuredrop.AlreadyStartedTreasureDropException;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsAppCompatDialogFragment;
import io.wondrous.sns.treasuredrop.TreasureDropFragment;
import io.wondrous.sns.treasuredrop.TreasureDropViewModel;

import javax.inject.Inject;

public class TreasureDropDialogFragment extends SnsAppCompatDialogFragment {

    /**
     * Argument keys are prefixed with the class name; WINNERS_TEXT holds an int count despite its
     * name.
     */
    private static final String TREASURE_DROP_ID = "TreasureDropDialogFragment.TREASURE_DROP_ID";
    private static final String CREDITS_TEXT = "TreasureDropDialogFragment.CREDITS_TEXT";
    private static final String WINNERS_TEXT = "TreasureDropDialogFragment.WINNERS_TEXT";
    private static final String BROADCASTER_ID = "TreasureDropDialogFragment.BROADCASTER_ID";
    private static final String APP_CURRENCY = "TreasureDropDialogFragment.APP_CURRENCY";

    /**
     * winns is stored as an int, and a value of 0 later makes setupDialog treat the arguments as
     * incomplete and dismiss.
     */
    public static TreasureDropDialogFragment newInstance(String treasureDropId, String currency, int winns, String broadcasterId, String appCurrency) {
        Bundle bundle = new Bundle(5);
        bundle.putString(TREASURE_DROP_ID, treasureDropId);
        bundle.putString(CREDITS_TEXT, currency);
        bundle.putInt(WINNERS_TEXT, winns);
        bundle.putString(BROADCASTER_ID, broadcasterId);
        bundle.putString(APP_CURRENCY, appCurrency);
        TreasureDropDialogFragment fragment = new TreasureDropDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public String broadcasterId;

    public TreasureDropViewModel viewModel;

    @Override
    public int getTheme() {
        return R.style.Sns_Dialog_Panel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before the view model lookup, which needs viewModelFactory.
        Injector.get(requireContext()).inject(this);
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(TreasureDropViewModel.class);

        // Both results are observed with the fragment itself as the lifecycle owner, so they are
        // registered once per onCreate rather than once per view.
        viewModel.getDropStartedEvent().observe(this, this::onTreasureDropActivated);
        viewModel.getStartDropError().observe(this, this::onActivationError);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The layout must be set before setupDialog, which looks up its views in the dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.sns_treasure_drop_dialog_fragment);
        setupDialog(bundle, dialog);
        return dialog;
    }

    // Closes this dialog and the parent treasure drop panel once the drop has been activated
    public final void onTreasureDropActivated(Boolean wasTreasureDropActivated) {
        // Boolean.TRUE.equals treats a null or false event as no activation, which leaves the
        // dialog open.
        if (Boolean.TRUE.equals(wasTreasureDropActivated)) {
            dismiss();
            dismissParentTreasureDrop();
        }
    }

    /**
     * Picks a toast by exception type, falling back to a generic message, then dismisses this
     * dialog and the parent panel in every case.
     */
    public final void onActivationError(Throwable throwable) {
        if (throwable instanceof TemporarilyUnavailableException) {
            Toaster.toast(getContext(), R.string.sns_treasure_drop_maintenance_error);
        } else if (throwable instanceof AlreadyStartedTreasureDropException) {
            Toaster.toast(getContext(), R.string.sns_treasure_drop_already_started_error);
        } else {
            Toaster.toast(getContext(), R.string.sns_activate_treasure_drop_error);
        }
        dismiss();
        dismissParentTreasureDrop();
    }

    /**
     * Dismisses the parent only when its tag equals TreasureDropFragment's simple class name; the
     * cast relies on that match. A missing parent or tag does nothing.
     */
    public final void dismissParentTreasureDrop() {
        if (getParentFragment() == null) {
            return;
        }
        if (getParentFragment().getTag() != null
                && getParentFragment().getTag().equals(TreasureDropFragment.class.getSimpleName()))
            ((TreasureDropFragment) getParentFragment()).dismiss();
    }

    /**
     * A null bundle, a missing dropId, creditText or appCurrency, or a winner count of 0 each
     * dismiss the dialog with state loss allowed. broadcasterId may be null and is passed on
     * unchanged.
     */
    public final void setupDialog(@Nullable Bundle args, @NonNull Dialog dialog) {
        if (args == null) {
            dismissAllowingStateLoss();
            return;
        }

        String dropId = args.getString(TREASURE_DROP_ID, null);
        String creditText = args.getString(CREDITS_TEXT, null);
        int winnersText = args.getInt(WINNERS_TEXT, 0);
        String appCurrency = args.getString(APP_CURRENCY, null);
        broadcasterId = args.getString(BROADCASTER_ID, null);

        if (dropId == null || creditText == null || winnersText == 0 || appCurrency == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The winner count is turned into a string for the format; for example, credits "500",
        // currency "coins" and 3 winners fill the message's three slots in that order.
        String message = getString(R.string.sns_treasure_drop_confirmation_dialog_msg, creditText, appCurrency, String.valueOf(winnersText));

        ((TextView) dialog.findViewById(R.id.sns_treasure_drop_dialog_msg)).setText(message);
        ((TextView) dialog.findViewById(R.id.sns_treasure_drop_credit_tv)).setText(creditText);

        // Cancel closes only this dialog; the parent panel stays.
        dialog.findViewById(R.id.sns_treasure_drop_dialog_negative_tv).setOnClickListener(view -> {
            dismiss();
        });

        ((RelativeLayout) dialog.findViewById(R.id.sns_positive_btn_container)).setOnClickListener(view -> {
            // Captures dropId from this setup and reads broadcasterId from the field at click
            // time; the result arrives through the observers set in onCreate.
            viewModel.startTreasureDrop(dropId, broadcasterId);
        });
    }
}
