/*
 * Credits variant of the currency product list, supplying the parts the base fragment needs. A
 * provider loader returns the product rows filtered to the credits type, a credits adapter
 * displays them, and a credits-scoped view model is injected. Refreshing asks the billing service
 * for credits products, and hiding goes through the stream credits store.
 */
package com.obbevio.store.credits;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.Loader;

import com.obbevio.api.v1.model.Product;
import com.obbevio.live.stream.store.StreamCreditsStoreFragment;
import com.obbevio.provider.contract.ProductsContract;
import com.obbevio.store.StorePurchaseViewModel;
import com.obbevio.store.credits.usecase.ShouldShowCreditsNueUseCase;
import com.obbevio.store.products.CurrencyProductsAdapter;
import com.obbevio.store.products.CurrencyProductsFragment;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Credits product list, read from the provider's credits product rows.
 */
public class CreditsProductsFragment extends CurrencyProductsFragment {

    /**
     * The named binding keeps this model separate from other stores' view models.
     */
    @Inject
    @Named("credits-vm")
    public StorePurchaseViewModel viewModel;

    public ShouldShowCreditsNueUseCase nueUseCase;

    /**
     * Builds the arguments used to recreate this fragment class with the base fragment's
     * arguments.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(CreditsProductsFragment.class,
                CurrencyProductsFragment.createArgs(false));
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModel is set before the base class's attach
        // work.
        fragmentUserLocalComponent().creditsProducts().inject(this);
        super.onAttach(context);
    }

    @Override
    public CurrencyProductsAdapter createProductsAdapter(boolean sortAscending) {
        // The sort flag passes straight to the adapter.
        return new CreditsProductsAdapter(getActivity(), sortAscending);
    }

    /**
     * The sort flag only sets sortByPrice; the credits-type filter always applies.
     */
    @Override
    public Loader<Cursor> createProductsLoader(boolean sortByPrice) {
        ProductsContract.Builder builder = contract().products.filterByType(Product.Type.CREDITS);
        builder.sortByPrice(sortByPrice);
        return builder.createLoader(getActivity());
    }

    @Override
    public void hideStore() {
        // Delegates to the stream credits store's static hide, using this fragment's context.
        StreamCreditsStoreFragment.hideStore(getContext());
    }

    @Override
    public StorePurchaseViewModel getViewModel() {
        // Returns the injected model, which stays null if onAttach injection has not run yet.
        return viewModel;
    }

    @Override
    public void refreshProducts() {
        // Requests the credits products for the primary user from the billing service.
        mBillingService.getCreditsProducts(getPrimaryUserId(), null);
    }
}
