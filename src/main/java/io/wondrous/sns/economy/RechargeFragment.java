/*
 * Currency recharge screen that buys products through the in-app billing service of the
 * com.android.vending package. onViewCreated finds the views, shows the formatted balance and
 * binds to the billing service, falling back to onBillingError when no service resolves.
 * purchaseProduct records pendingProduct and then either launches the buy intent from the
 * subclass's getBuyIntentBundle or starts a lookup of an already-owned item. onActivityResult
 * routes the result to completion, cancel or store-error handling, and dismissFragment notifies a
 * RechargeFragmentListener ancestor and removes the fragment.
 */
package io.wondrous.sns.economy;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meetme.util.Objects;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.InAppBillings;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Product;
import io.wondrous.sns.ui.adapters.RechargeAdapter;
import io.wondrous.sns.ui.views.SnsSpecialOfferView;

import java.util.List;

import javax.inject.Inject;

abstract public class RechargeFragment extends ProductMenuFragment implements RechargeAdapter.IRechargeCallback, ServiceConnection, InAppBillings.InAppBillingListener {

    public TextView currencyCountView;
    public TextView titleView;
    public ImageView backButton;
    public SnsSpecialOfferView specialOfferView;
    public View productsContainer;
    /**
     * Set just before a buy intent or an owned-item lookup starts; purchaseProduct's failure path
     * and onPurchaseCanceled reset it to null.
     */
    @Nullable
    public Product pendingProduct;
    public FrameLayout toolbar;


    @Inject
    public RechargeFragmentViewModel viewModel;

    /**
     * @return number of the request code to use for purchase completion
     */
    public int getRequestCode() {
        // Subclasses may override this value; purchaseProduct launches with it, and
        // onActivityResult ignores any other request code.
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must run before super.onCreate because ProductMenuFragment.onCreate checks the
        // injected economyManager. fragmentComponent needs an attached context to build the
        // component.
        fragmentComponent().rechargeComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sns_fragment_recharge, container, false);

        // Matches the recharge view's height to the parent's gift menu container as it is right
        // now. If there is no parent fragment, parent view or container, the inflated height is
        // kept.
        Fragment parent = getParentFragment();
        if (parent != null) {
            View parentView = parent.getView();
            if (parentView != null) {
                View childContainer = parentView.findViewById(R.id.sns_gift_menu_container);
                if (childContainer != null) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = childContainer.getHeight();
                    view.setLayoutParams(params);
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        this.currencyCountView = null;
        this.titleView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.toolbar = (FrameLayout) view.findViewById(R.id.sns_recharge_toolbar);
        this.productsContainer = view.findViewById(R.id.sns_products_container);
        this.currencyCountView = (TextView) view.findViewById(R.id.sns_recharge_currency_count);
        this.titleView = (TextView) view.findViewById(R.id.sns_recharge_title);
        this.backButton = (ImageView) view.findViewById(R.id.sns_recharge_back_btn);
        this.specialOfferView = (SnsSpecialOfferView) view.findViewById(R.id.sns_special_offer);
        // When the special offer's purchase button is tapped, the offer's product must be non-null
        // or requireNonNull throws. That product then becomes the pending product and goes through
        // the normal purchase flow.
        this.specialOfferView.setOnPurchaseClickListener(v -> {
            Product specialOfferProduct = this.specialOfferView.getSpecialOfferProduct();
            Objects.requireNonNull(specialOfferProduct);
            this.pendingProduct = (Product) specialOfferProduct;
            purchaseProduct(this.pendingProduct);
        });
        // The title and the back arrow both dismiss, with the same listener call and slide-out
        // animation.
        this.titleView.setOnClickListener(v -> dismissFragment());
        this.backButton.setOnClickListener(v -> dismissFragment());

        // The balance is observed with the view lifecycle owner, so updates stop when the view is
        // destroyed and start again for a recreated view.
        economyViewModel.getFormattedCurrencyBalance().observe(getViewLifecycleOwner(), currencyCountView::setText);

        Context context = requireContext();
        // Binds only if the package manager resolves at least one service for the billing intent,
        // which is restricted to the com.android.vending package; this fragment acts as the
        // ServiceConnection.
        boolean billingServiceBound = false;
        Intent billingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingServiceIntent.setPackage("com.android.vending");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> services = pm.queryIntentServices(billingServiceIntent, 0);
        if (services != null && !services.isEmpty()) {
            billingServiceBound = true;
            context.bindService(billingServiceIntent, this, Context.BIND_AUTO_CREATE);
        }
        // When no matching service is found, the subclass receives a NameNotFoundException through
        // onBillingError.
        if (!billingServiceBound) {
            onBillingError(new PackageManager.NameNotFoundException("Could not find billing service"));
        }
    }

    public void dismissFragment() {
        // The nearest ancestor that implements RechargeFragmentListener, if there is one, is told
        // whether the special offer was showing (visibility 0 is View.VISIBLE).
        RechargeFragmentListener parent = Fragments.findParentOfType(this, RechargeFragmentListener.class);
        if (parent != null) {
            parent.onRechargeFragmentDismissed(this.specialOfferView.getVisibility() == 0);
        }

        // The removal plays the slide-out-right animation and happens whether or not a listener
        // was found.
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.sns_slide_out_right, R.anim.sns_slide_out_right, 0, 0).remove(this).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == getRequestCode()) {
            // No data counts as a store error, even for a cancel. RESULT_OK with billing response
            // 0 completes the purchase with the purchase JSON and its signature, and
            // RESULT_CANCELED clears the pending product. For example, RESULT_OK with response 1,
            // or any result code other than OK or CANCELED, goes to onPurchaseStoreError.
            if (data == null) {
                onPurchaseStoreError();
            } else {
                int errorCode = InAppBillings.getResponseCode(data.getExtras());
                final String signedDataJson = data.getStringExtra("INAPP_PURCHASE_DATA");
                final String sig = data.getStringExtra("INAPP_DATA_SIGNATURE");

                if (resultCode == Activity.RESULT_OK && errorCode == 0) {
                    onPurchaseComplete(signedDataJson, sig);

                } else if (resultCode == Activity.RESULT_OK) {
                    onPurchaseStoreError();

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    onPurchaseCanceled();

                } else {
                    onPurchaseStoreError();
                }
            }
        }
    }

    /**
     * @return the billing response bundle for buying the given product, or null if none is available
     */
    @Nullable
    public abstract Bundle getBuyIntentBundle(@NonNull Product product);

    @Override
    public void onPurchaseCanceled() {
        this.pendingProduct = null;
    }

    /**
     * Returns true once a buy intent has been launched or an owned-item lookup has started. Every
     * other outcome clears the pending product, calls onPurchaseStoreError and returns false: a
     * null bundle, a response other than 0 or 7, a missing BUY_INTENT, or a SendIntentException.
     */
    public boolean purchaseProduct(@NonNull Product product) {

        try {
            Bundle bundle = getBuyIntentBundle(product);
            if (bundle != null) {
                final int errorCode = InAppBillings.getResponseCode(bundle);
                if (errorCode == 0) {
                    PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                    if (pendingIntent != null) {
                        this.pendingProduct = product;
                        startIntentSenderForResult(pendingIntent.getIntentSender(), getRequestCode(), new Intent(), 0, 0, 0, bundle);
                        return true;
                    }
                } else if (errorCode == 7) {
                    // item already owned: look up the existing purchase instead
                    this.pendingProduct = product;
                    // This fragment is passed as the listener for the lookup of in-app purchases
                    // by product id.
                    InAppBillings.findPurchase(product.getId(), "inapp", this);
                    return true;
                }
            }
        } catch (IntentSender.SendIntentException ignored) {
        }

        this.pendingProduct = null;
        onPurchaseStoreError();
        return false;
    }

    public abstract void onBillingError(@Nullable Exception ex);

    /**
     * dismissFragment looks this up among ancestor fragments; specialOfferVisible is true when the
     * offer view was VISIBLE at dismissal.
     */
    public interface RechargeFragmentListener {
        void onRechargeFragmentDismissed(boolean specialOfferVisible);

        void onSpecialOfferShown();

        boolean isRechargeProductEnabled(Product product);
    }
}
