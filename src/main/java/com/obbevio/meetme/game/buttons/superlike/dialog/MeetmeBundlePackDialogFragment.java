/*
 * Dialog that offers a gold bundle pack. It reads the pack variant from the injected model to show
 * the price and the counts of superlikes, profile viewers, boosts and likes-you. It loads the
 * primary user to learn the gold balance. A purchase click asks the host's BundlePackBuyListener
 * to buy or to route to the store, then closes the dialog.
 */
package com.obbevio.meetme.game.buttons.superlike.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.experiments.variant.BundlePackGoldVariant;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.loaders.LoaderUser;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeContract;
import com.obbevio.util.FragmentUtils;

import javax.inject.Inject;

public class MeetmeBundlePackDialogFragment extends TaggedAuthDialogFragment implements LoaderUser.UserCallback {

    public static final String TAG = MeetmeBundlePackDialogFragment.class.getSimpleName();

    @Inject
    public MeetmeSuperLikeContract.Model model;

    public Button purchaseButton;
    public TextView descriptionView;
    public BundlePackBuyListener buyListener;
    public BundlePackGoldVariant bundlePackVariant;
    /**
     * Stays 0 until onUserLoaded runs. A click before the user arrives is therefore treated as too
     * little gold, unless the price is 0 or less.
     */
    public long goldBalance;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so model is set by the time onViewCreated reads
        // the variant.
        fragmentUserLocalComponent().meetmeGameComponent().inject(this);
        super.onAttach(context);
        buyListener = FragmentUtils.getListener(this, BundlePackBuyListener.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 1; the loaded user comes back through onUserLoaded, which stores the balance.
        LoaderUser.load(contractFacade.usersContract, this, 1, getPrimaryUserId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_gold_bundle_pack_dialog, container, false);
    }

    @Override
    public void onUserLoaded(User user) {
        goldBalance = user.goldBalance();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundlePackVariant = model.getGoldBundlePackVariant();
        purchaseButton = view.findViewById(R.id.bundlePackPurchaseButton);
        // The button label is formatted with the variant's price as its argument.
        purchaseButton.setText(getString(R.string.bundle_pack_button_text, bundlePackVariant.getPrice()));
        purchaseButton.setOnClickListener(view1 -> {
            // Example: a balance of 500 against a price of 475 buys with that balance. A balance
            // of 400 routes to the store with this fixed source tag.
            if (goldBalance >= bundlePackVariant.getPrice()) {
                buyListener.buyBundlePack(goldBalance);
            } else {
                buyListener.routeToStore("meetme.likes_you.buy_bundle_pack");
            }
            // Runs after either listener call, so the dialog closes whichever branch was taken.
            dismiss();
        });

        descriptionView = view.findViewById(R.id.bundlePackDescription);
        descriptionView.setText(getString(R.string.bundle_pack_description,
                bundlePackVariant.getSuperlikes(),
                bundlePackVariant.getProfileViewers(),
                bundlePackVariant.getBoosts(),
                bundlePackVariant.getLikesYou()));
    }

    public interface BundlePackBuyListener {
        void buyBundlePack(long goldBalance);
        void routeToStore(String source);
    }
}
