/*
 * Shows a store's currency products in a RecyclerView fed by a cursor loader and runs their
 * purchases through Google Play billing. Subclasses supply the adapter, the loader, the view model
 * and the server refresh. The arguments built by createArgs choose price order for both the
 * adapter and the loader. Once the view is created, the fragment subscribes to the view model's
 * loading, balance, blocked, completion and error streams and forwards each to its listener
 * methods, closing the store after a completed purchase. A product choice reports to the flow
 * listener before mIabManager.buyProduct runs and again from its callbacks.
 */
package com.obbevio.store.products;

import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.billing.BillingError;
import com.obbevio.billing.BillingErrorMapper;
import com.obbevio.billing.util.IabHelper;
import com.obbevio.billing.util.IabManager;
import com.obbevio.billing.util.Purchase;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.GoogleFlowListener;
import com.obbevio.store.StoreAwareFragment;
import com.obbevio.store.StorePurchaseViewModel;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A store list of currency products (gold or credits) read from the provider. Choosing a product
 * starts its Google Play purchase; the view model tells how it goes and the balance after it.
 */
public abstract class CurrencyProductsFragment extends StoreAwareFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, CurrencyProductSelectListener,
        IabHelper.IabPurchaser {

    /**
     * Argument key written by createArgs and read by isSortByPrice.
     */
    public static final String ARG_SORT_BY_PRICE = "sort_by_price";

    /**
     * The only loader this fragment starts; onCreateLoader throws for any other id.
     */
    private static final int LOADER_ID_PRODUCTS = 1;

    @Inject public IStoreService mStoreService;
    @Inject public PaymentLogger mPaymentLogger;
    @Inject public IBillingService mBillingService;
    @Inject public IabManager mIabManager;

    /**
     * Null until onViewCreated, which is why onLoaderReset checks it.
     */
    public CurrencyProductsAdapter productsAdapter;
    /**
     * Made in onViewCreated around the view model; the purchase callbacks report through it.
     */
    public GoogleFlowListener flowListener;
    /**
     * Cleared in onDestroyView, so the view model's streams stop calling into a view that is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CurrencyProductsFragment() {
        super("CurrencyProductsFragment");
    }

    public static Bundle createArgs(boolean sortByPrice) {
        // Example: createArgs(true) gives a bundle whose sort_by_price is true, and isSortByPrice
        // then returns true.
        Bundle args = new Bundle();
        args.putBoolean(ARG_SORT_BY_PRICE, sortByPrice);
        return args;
    }

    public abstract CurrencyProductsAdapter createProductsAdapter(boolean sortAscending);

    public abstract Loader<Cursor> createProductsLoader(boolean sortByPrice);

    /**
     * Closes the store once a purchase went through.
     */
    public abstract void hideStore();

    public abstract StorePurchaseViewModel getViewModel();

    /**
     * Asks the server for the products; they reach the list through the products loader.
     */
    public abstract void refreshProducts();

    /**
     * Hook for rows above the products.
     */
    public void onAdapterCreated(RecyclerMergeAdapter mergeAdapter) {
    }

    /**
     * The screen the store was opened from, as the store activity's "link_id" extra names it.
     */
    @Override
    public String linkId() {
        // requireActivity throws if the fragment is not attached, and the result is null when the
        // intent has no such extra.
        return requireActivity().getIntent().getStringExtra("link_id");
    }

    public boolean isSortByPrice() {
        return BundleUtils.getBoolean(getArguments(), ARG_SORT_BY_PRICE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than inflated. onViewCreated casts it back to
        // RecyclerView, so it has to stay one.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productsAdapter = createProductsAdapter(isSortByPrice());
        // Buy clicks in a row come back to onCurrencyProductSelected here.
        productsAdapter.mBuyClickListener = this;
        RecyclerMergeAdapter mergeAdapter = new RecyclerMergeAdapter();
        // The subclass hook runs before the products adapter is added, so any rows it adds sit
        // above the products in the merged list.
        onAdapterCreated(mergeAdapter);
        mergeAdapter.addAdapter(productsAdapter);
        ((RecyclerView) view).setAdapter(mergeAdapter);

        StorePurchaseViewModel viewModel = getViewModel();
        // flowListener needs the view model, so it is made here, before any product can be chosen.
        flowListener = new GoogleFlowListener(viewModel);
        disposables.add(viewModel.isLoading().subscribe(this::setLoading));
        disposables.add(viewModel.getBalance().subscribe(this::showCurrencyBalance));
        disposables.add(viewModel.getUserBlocked().subscribe(blocked -> showUserBlocked()));
        // A completed purchase first runs the listener callback and then closes the store.
        disposables.add(viewModel.getPurchaseComplete().subscribe(complete -> {
            onPurchaseComplete();
            hideStore();
        }));
        disposables.add(viewModel.getPurchaseErrors().subscribe(this::onPurchaseError));
        viewModel.refreshBalance();
    }

    /** A failed purchase is told in a toast, in the words its error maps to. */
    @Override
    public void onPurchaseError(@NonNull BillingError error) {
        ToastUtils.showToastText(requireContext(), BillingErrorMapper.getString(requireContext(), error));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts before the server refresh, so the products that refresh brings reach
        // the list through the loader's cursor.
        getLoaderManager().initLoader(LOADER_ID_PRODUCTS, null, this);
        refreshProducts();
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes, matching the subscriptions made in onViewCreated.
        disposables.clear();
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, @Nullable Bundle args) {
        if (loaderId == LOADER_ID_PRODUCTS) {
            return createProductsLoader(isSortByPrice());
        }
        throw new IllegalArgumentException("Unknown loader " + loaderId);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_ID_PRODUCTS) {
            handleProductsLoaded(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // On reset the adapter lets go of the old cursor. The null check covers a reset that
        // happens before onViewCreated has made the adapter.
        if (loader.getId() == LOADER_ID_PRODUCTS && productsAdapter != null) {
            productsAdapter.swapCursor(null);
        }
    }

    public void handleProductsLoaded(Cursor cursor) {
        // Public and not final, so a subclass can look at the rows before the adapter gets them.
        productsAdapter.swapCursor(cursor);
    }

    @Override
    public void onCurrencyProductSelected(@NonNull CurrencyProduct product) {
        // The flow listener hears of the payment before billing starts, and of its outcome from
        // the callbacks below.
        flowListener.onPrePayment();
        // mAccountId, from StoreAwareFragment, fills both account arguments.
        mIabManager.buyProduct(this, mAccountId, mAccountId, product,
                new IabManager.PurchaseFinishedListener() {
                    @Override
                    public String getOrderId() {
                        return null;
                    }

                    @Override
                    public void onPurchaseSuccess(Purchase purchase) {
                        flowListener.onPurchaseCompleted();
                    }

                    @Override
                    public void onPurchaseFailure(int errorCode, String message) {
                        // Every failure maps to FailedCreateOrder; errorCode and message are not
                        // passed on.
                        flowListener.onPurchaseFailed(BillingError.FailedCreateOrder);
                    }
                });
    }

    @Override
    public void startIabPurchase(IntentSender pendingIntent, int requestCode, @Nullable Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // The activity, not the fragment, starts the billing intent, so its result goes to the
        // activity's onActivityResult. No options bundle is passed.
        requireActivity().startIntentSenderForResult(pendingIntent, requestCode, fillInIntent, flagsMask,
                flagsValues, extraFlags, null);
    }
}
