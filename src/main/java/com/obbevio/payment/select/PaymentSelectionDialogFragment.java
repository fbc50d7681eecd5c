/*
 * Shows a dialog that lists payment methods and reports the one the user taps. The static show
 * method reuses any dialog already registered under TAG in the given FragmentManager. If there is
 * none, it stores the requested PaymentType array in the fragment's arguments and adds a new
 * instance. onCreate reads that array back and turns each type into a row with a label and an icon
 * in PaymentAdapter. onCreateDialog places those rows in a ListView inside a MaterialDialog. A row
 * tap goes through onSelection to the OnPaymentMethodSelected callback found in onAttach, and then
 * the dialog closes.
 */
package com.obbevio.payment.select;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.widget.ListView;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.adapter.TypedAdapter;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.payment.PaymentType;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.Preconditions;
import com.obbevio.util.image.ImageUtil;
import com.obbevio.view.TaggedDialogBuilder;

import java.util.List;

public class PaymentSelectionDialogFragment
    extends TaggedDialogFragment
    implements MaterialDialog.ListCallback {

    /**
     * TAG is also the fragment tag that show looks up, so a call that finds a dialog under it
     * reuses that one.
     */
    public static final String TAG = PaymentSelectionDialogFragment.class.getSimpleName();

    /**
     * Set in onAttach and cleared in onDetach, so it only holds a callback while the fragment is
     * attached.
     */
    @Nullable
    public OnPaymentMethodSelected listener;

    /**
     * Built in onCreate from the arguments; onCreateDialog and onSelection both read it, so
     * onCreate must run before the dialog is created.
     */
    public PaymentAdapter adapter;

    public static PaymentSelectionDialogFragment show(
        Context context,
        FragmentManager fragmentManager,
        PaymentType... paymentTypes
    ) {
        // If a dialog with this tag is already present, it is returned as it is, and the
        // paymentTypes of this call are not applied to it.
        PaymentSelectionDialogFragment dialog = (PaymentSelectionDialogFragment)
            fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            Bundle args = new Bundle();
            // The array is stored under the same key that onCreate reads back.
            args.putSerializable("arg_payment_types", paymentTypes);

            dialog = (PaymentSelectionDialogFragment) FragmentState.instantiateFragment(
                context,
                FragmentState.buildFragmentArgs(PaymentSelectionDialogFragment.class, args)
            );

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, TAG);
            FragmentUtils.commitTransaction(transaction);
        }

        return dialog;
    }

    public static PaymentSelectionDialogFragment showForFragment(
        Fragment fragment,
        List<PaymentType> paymentList
    ) {

        // Copies the list into an array of the list's size to fit show's varargs parameter.
        PaymentType[] paymentArray = paymentList.toArray(new PaymentType[paymentList.size()]);

        return show(
            fragment.getContext(),
            fragment.getChildFragmentManager(),
            paymentArray
        );
    }

    /**
     * Does the same as showForFragment but drops the returned dialog; the child FragmentManager
     * makes the dialog belong to the given fragment.
     */
    public static void showDialogForFragment(Fragment fragment, List<PaymentType> paymentList) {

        PaymentType[] paymentArray = paymentList.toArray(new PaymentType[paymentList.size()]);

        show(
            fragment.getContext(),
            fragment.getChildFragmentManager(),
            paymentArray
        );
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, and the callback is looked up after it.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);

        super.onAttach(context);

        listener = FragmentUtils.getCallback(this, OnPaymentMethodSelected.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PaymentType[] paymentTypes = (PaymentType[]) BundleUtils.getSerializable(
            getArguments(),
            "arg_payment_types"
        );

        // Guards against a fragment created without the array that show writes.
        Preconditions.checkNotNull(paymentTypes);

        adapter = new PaymentAdapter(getContext());

        // Rows follow the order of the array, and a type listed twice gives two rows. A type with
        // no case below makes onCreate throw IllegalArgumentException.
        for (PaymentType type : paymentTypes) {
            switch (type) {
                case CREDIT_CARD:
                    adapter.addItem(type, R.string.vip_payment_credit_card,
                        R.drawable.ic_payment_credit_card);
                    break;
                case PAYPAL:
                    adapter.addItem(type, R.string.vip_payment_paypal,
                        R.drawable.ic_payment_paypal);
                    break;
                case GOOGLE_PLAY:
                    adapter.addItem(type, R.string.vip_payment_google_play,
                        R.drawable.ic_payment_google_play);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported payment type: " + type);

            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getContext());
        builder.title(R.string.vip_select_payment_method);

        // The adapter is a list adapter, so its rows are shown in a list as the dialog's content
        ListView list = new ListView(getContext());
        // The click listener is set only after build, because the lambda captures the built
        // dialog.
        list.setAdapter(adapter);
        // Passing false keeps MaterialDialog from wrapping the ListView in a ScrollView, since the
        // list scrolls by itself.
        MaterialDialog dialog = builder.customView(list, false).build();
        // A tap reuses onSelection from MaterialDialog.ListCallback, passing the row position and
        // null as the text.
        list.setOnItemClickListener((parent, view, position, id) -> onSelection(dialog, view, position, null));

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing on every pause closes the dialog whenever the host leaves the foreground;
        // allowing state loss lets this run even after state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSelection(final MaterialDialog dialog, View itemView, final int i, CharSequence text) {
        // The click position is the adapter position, so it maps straight to the PaymentItem added
        // in onCreate.
        PaymentItem item = (PaymentItem) adapter.getItem(i);
        listener.onPaymentMethodSelected(item.paymentType);

        dismiss();
    }

    /**
     * Immutable row model holding the payment type reported on selection plus the label string and
     * icon drawable resource ids.
     */
    public static class PaymentItem {
        public final PaymentType paymentType;

        @StringRes
        public final int labelRes;

        @DrawableRes
        public final int iconRes;

        public PaymentItem(
            PaymentType paymentType,
            @StringRes int labelRes,
            @DrawableRes int iconRes
        ) {
            this.paymentType = paymentType;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }
    }

    /**
     * Adapter for the dialog's ListView, where each row is one inflated TextView that shows a
     * PaymentItem.
     */
    public static class PaymentAdapter extends TypedAdapter {
        public PaymentAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(View view, int position, Object item) {
            // The casts rely on views coming from createView and items coming from addItem.
            bindItem((TextView) view, (PaymentItem) item);
        }

        @Override
        public View createView(LayoutInflater inflater, int position, Object item, ViewGroup parent) {
            // Inflates with attachToRoot set to false, because the ListView adds each row itself.
            return inflateItemView(inflater, parent);
        }

        public void addItem(PaymentType paymentType, @StringRes int labelRes, @DrawableRes int iconRes) {
            // Wraps the three values in a PaymentItem and passes it to the inherited addItem.
            addItem(new PaymentItem(paymentType, labelRes, iconRes));
        }

        public void bindItem(TextView view, PaymentItem item) {
            view.setText(item.labelRes);
            // The icon id goes in the first of the four drawable slots, with 0 in the other three.
            ImageUtil.setCompoundDrawablesWithIds(
                view,
                item.iconRes,
                0,
                0,
                0
            );
        }

        public TextView inflateItemView(LayoutInflater inflater, ViewGroup parent) {
            return (TextView) inflater.inflate(
                R.layout.vip_payment_dialog_item,
                parent,
                false
            );
        }
    }
}
