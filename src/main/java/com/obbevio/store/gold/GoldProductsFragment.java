/*
 * Lists gold products in the store. It gives the base currency list a gold adapter, a loader
 * filtered to gold products, the gold purchase view model and a refresh that asks the billing
 * service for gold products. When the list adapter is created, a subclass may add a feature card.
 * Otherwise a promo row is added but kept inactive, and it is switched on only when the dashboard
 * announcement from a second loader asks for a gold promotion. Injection happens in onAttach,
 * before the base class attaches.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.api.v1.model.Product;
import com.obbevio.live.stream.store.StreamGoldStoreFragment;
import com.obbevio.model.mapper.AnnouncementCursorMapper;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.provider.contract.ProductsContract;
import com.obbevio.store.StoreActivityUi;
import com.obbevio.store.StorePurchaseViewModel;
import com.obbevio.store.products.CurrencyProductsAdapter;
import com.obbevio.store.products.CurrencyProductsFragment;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;
import javax.inject.Named;

public class GoldProductsFragment extends CurrencyProductsFragment {

    /**
     * Id for the dashboard announcements loader; onCreateLoader and onLoadFinished handle it here
     * and pass every other id to the base class.
     */
    private static final int LOADER_ID_ANNOUNCEMENTS = 3;

    @Inject
    @Named("gold-vm")
    public StorePurchaseViewModel viewModel;

    /**
     * Saved in onAdapterCreated so onLoadFinished can later switch the promo row on.
     */
    public RecyclerMergeAdapter mergeAdapter;
    public Announcement announcement;
    /**
     * Stays null when a feature card took the promo's place, which onLoadFinished checks before
     * activating it.
     */
    @Nullable public GoldPromoView promoView;

    public static Bundle createGoldArgs(boolean sortByPrice) {
        return FragmentState.buildFragmentArgs(GoldProductsFragment.class,
                CurrencyProductsFragment.createArgs(sortByPrice));
    }

    @Override
    public CurrencyProductsAdapter createProductsAdapter(boolean sortAscending) {
        return new GoldProductsAdapter(getActivity(), sortAscending);
    }

    @Override
    public Loader<Cursor> createProductsLoader(boolean sortByPrice) {
        // Only products of type GOLD are loaded; sortByPrice sets their order.
        ProductsContract.Builder builder = contract().products.filterByType(Product.Type.GOLD);
        builder.sortByPrice(sortByPrice);
        return builder.createLoader(getActivity());
    }

    @Override
    public void hideStore() {
        StreamGoldStoreFragment.hideStore(getContext());
    }

    @Override
    public StorePurchaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The store screen that holds this list shows the balance under its title.
     */
    @Override
    public void showCurrencyBalance(long coinBalanceTotal) {
        if (getActivity() instanceof StoreActivityUi) {
            ((StoreActivityUi) getActivity()).showCurrencyBalance(coinBalanceTotal);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Started after super.onActivityCreated, so the base class's loaders are set up first.
        getLoaderManager().initLoader(LOADER_ID_ANNOUNCEMENTS, null, this);
    }

    @Override
    public void onAdapterCreated(RecyclerMergeAdapter mergeAdapter) {
        this.mergeAdapter = mergeAdapter;
        // This class's addFeatureCards returns false, so it always gets the promo row; a subclass
        // returns true to skip it.
        if (!addFeatureCards(mergeAdapter)) {
            promoView = new GoldPromoView(getContext());
            promoView.setMessage(getString(R.string.all_include_gold_bonus));
            mergeAdapter.addView(promoView, R.id.recycler_store_gold_promo_item);

            // we'll check if promo is loaded in LOADER_ID_ANNOUNCEMENTS
            mergeAdapter.setActive(promoView, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModel is already set when the base class
        // runs.
        fragmentUserLocalComponent().goldProducts().inject(this);
        super.onAttach(context);
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        if (loaderId == LOADER_ID_ANNOUNCEMENTS) {
            GenericQueryBuilder builder = (GenericQueryBuilder) contract().announcementsContract.forCategory(Announcement.Category.DASHBOARD);
            return builder.createLoader(getContext());
        } else {
            return super.onCreateLoader(loaderId, args);
        }
    }

    /**
     * Hook for subclasses: return true after adding a card to suppress the default promo row.
     */
    public boolean addFeatureCards(RecyclerMergeAdapter mergeAdapter) {
        return false;
    }

    @Override
    public void refreshProducts() {
        // Asks the billing service for the primary user's gold products, passing null as the
        // second argument; nothing is returned here.
        mBillingService.getGoldProducts(getPrimaryUserId(), null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);

        if (loader.getId() == LOADER_ID_ANNOUNCEMENTS) {
            announcement = AnnouncementCursorMapper.fromCursor(data);
            // The promo row is shown only if the announcement asks for it and a promo view exists;
            // otherwise it stays inactive, as set in onAdapterCreated.
            if (announcement.shouldShowGoldPromotion() && promoView != null) {
                mergeAdapter.setActive(promoView, true);
            }
        }
    }
}
