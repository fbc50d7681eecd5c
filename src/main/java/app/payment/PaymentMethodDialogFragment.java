/*
 * Shows a dialog listing the given payment types and reports the chosen one to a
 * PaymentMethodListener. show() either returns the fragment already under the tag or creates one
 * with the types as an argument and commits it. onAttach injects dependencies, then requires the
 * listener. onCreate reads the types back and fills the adapter, which onCreateDialog binds to the
 * alert dialog. The dialog is dismissed on pause, and the listener is dropped on detach.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.dialog.SourceFactory;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.util.BundleArgs;
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedAlertDialog;

import java.util.Objects;

import javax.inject.Provider;

import reward.RewardProviderListener;

import di.ApplicationComponent;

import com.obbevio.payment.PaymentType;

public class PaymentMethodDialogFragment extends TaggedDialogFragment {

    /**
     * One tag is used both to look up and to add the dialog, so repeated show() calls reuse the
     * existing instance.
     */
    private static final String DEFAULT_TAG = "e";
    public static final int DEFAULT_REQUEST_CODE = 0;

    private static final String ARG_PAYMENT_TYPES = "arg_payment_types";

    public PaymentMethodAdapter adapter;

    public PaymentMethodListener listener;

    public static PaymentMethodDialogFragment show(Context context,
            FragmentManager fm, PaymentType... paymentTypes) {
        PaymentMethodDialogFragment fragment = (PaymentMethodDialogFragment) fm.findFragmentByTag(
                DEFAULT_TAG);
        // When a fragment already exists under the tag it is returned unchanged, and the
        // paymentTypes passed in this call are ignored.
        if (fragment == null) {
            Bundle args = new Bundle();
            // The varargs array is stored as Serializable and read back as PaymentType[] in
            // onCreate, so it is available again after recreation.
            args.putSerializable(ARG_PAYMENT_TYPES, paymentTypes);
            fragment = (PaymentMethodDialogFragment) FragmentArgs.instantiate(context,
                    FragmentArgs.forClass(args, PaymentMethodDialogFragment.class));

            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
            // 1 adds the fragment by tag, without a container view
            transaction.j(fragment, DEFAULT_REQUEST_CODE, 1,
                    DEFAULT_TAG);
            FragmentUtils.commitTransaction(transaction);
        }
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        // The casts require the fragment-local component to be a RewardProviderListener whose
        // applicationComponent is an ApplicationComponent.
        RewardProviderListener component = (RewardProviderListener) fragmentLocalComponent();
        ApplicationComponent appComponent = (ApplicationComponent) component.applicationComponent;
        SourceFactory.injectFragmentDependency(this,
                ApplicationComponent.fragmentDependency(appComponent));
        SourceFactory.injectCasprAdapter(this,
                (CasprAdapter) ((Provider) component.casprAdapterProvider).get());
        SourceFactory.injectExperimentsManager(this,
                (ExperimentsManager) appComponent.experimentsManagerProvider.get());
        super.onAttach(context);
        // The listener is set here and cleared in onDetach, so a selection made while detached
        // notifies no one.
        this.listener = (PaymentMethodListener) FragmentUtils.requireListener(this,
                PaymentMethodListener.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentType[] paymentTypes = (PaymentType[]) BundleArgs.getSerializable(
                getArguments(), ARG_PAYMENT_TYPES);
        // A missing argument fails here with NullPointerException instead of yielding an empty
        // dialog.
        Objects.requireNonNull(paymentTypes);
        adapter = new PaymentMethodAdapter(getContext());
        // Items keep the varargs order, and duplicates are not filtered, so passing PAYPAL twice
        // lists it twice.
        for (PaymentType paymentType : paymentTypes) {
            // each new item is added after the header items
            switch (paymentType) {
                case GOOGLE_PLAY:
                    adapter.items.add(new PaymentMethodItem(paymentType,
                            R.string.vip_payment_google_play,
                            R.drawable.ic_payment_google_play));
                    // displayItems is rebuilt after each add so it stays headers followed by all
                    // items; after two adds it holds the headers plus 2 items, not the headers
                    // plus 1 plus 2.
                    adapter.displayItems.clear();
                    adapter.displayItems.addAll(adapter.headerItems);
                    adapter.displayItems.addAll(adapter.items);
                    break;
                case CREDIT_CARD:
                    adapter.items.add(new PaymentMethodItem(paymentType,
                            R.string.vip_payment_credit_card,
                            R.drawable.ic_payment_credit_card));
                    adapter.displayItems.clear();
                    adapter.displayItems.addAll(adapter.headerItems);
                    adapter.displayItems.addAll(adapter.items);
                    break;
                case PAYPAL:
                    adapter.items.add(new PaymentMethodItem(paymentType,
                            R.string.vip_payment_paypal,
                            R.drawable.ic_payment_paypal));
                    adapter.displayItems.clear();
                    adapter.displayItems.addAll(adapter.headerItems);
                    adapter.displayItems.addAll(adapter.items);
                    break;
                default:
                    // Any other PaymentType aborts creation with an IllegalArgumentException.
                    throw new IllegalArgumentException("Unsupported payment type: " + paymentType);
            }
        }
    }

    private void notifyPaymentMethodSelected(PaymentType paymentType) {
        if (listener != null) {
            listener.onPaymentMethodSelected(paymentType);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // which is the position of the tapped row, and the type of the item at that position is
        // forwarded to the listener.
        return TaggedAlertDialog.create(requireContext())
                .setTitle(
                        R.string.vip_select_payment_method)
                .setAdapter(adapter, (dialog, which) ->
                        notifyPaymentMethodSelected(((PaymentMethodItem) adapter.getItem(which)).type))
                .create();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The dialog does not outlive a pause, and allowing state loss keeps the dismiss from
        // failing if state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
