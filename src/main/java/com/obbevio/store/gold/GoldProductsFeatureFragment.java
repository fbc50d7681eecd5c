/*
 * Extends the gold product list so it can open with a card for one feature: boost, super like,
 * likes-you or profile viewers. createFeatureState packs these fields from a StoreActivityState
 * into arguments. onCreate reads them back into flags, and addFeatureCards then picks the card
 * that the base class inserts. When any feature flag is set, the product list is cut to its last
 * three rows. A second loader fetches the primary user's row so the boost card can show that
 * user's photo.
 */
package com.obbevio.store.gold;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.experiments.Experiments;
import com.obbevio.meetme.game.buttons.superlike.GoldSuperLikeCard;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.store.StoreActivityState;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.CursorUtils;
import com.obbevio.util.FragmentState;

public class GoldProductsFeatureFragment extends GoldProductsFragment {

    /**
     * Must differ from the announcements loader id 3 in GoldProductsFragment, because
     * onCreateLoader and onLoadFinished tell the two loaders apart only by id.
     */
    private static final int LOADER_ID_USER = 2;

    private static final String ARG_BOOST_HOURS = "arg_boost_hours";
    private static final String ARG_PRODUCT_PRICE = "arg_product_price";
    private static final String ARG_IS_SUPER_LIKE = "arg_is_super_like";
    private static final String ARG_IS_LIKES_YOU = "arg_is_likes_you";
    private static final String ARG_IS_PROFILE_VIEWERS = "arg_is_profile_viewers";
    private static final String ARG_PHOTO_URL = "args_photo_url";
    private static final String ARG_PRODUCT_DESCRIPTON = "arg_product_description";

    public boolean isBoost;
    public boolean isSuperLike;
    public boolean isLikesYou;
    public boolean isProfileViewers;

    public String photoUrl;
    public String productDescription;

    public int boostHours;
    public int productPrice;

    public GoldBoostCard mBoostCard;

    /**
     * Boost has no flag of its own; onCreate infers it from boostHours and productPrice both being
     * positive.
     */
    public static Bundle createFeatureState(StoreActivityState state) {
        Bundle args = new Bundle();
        args.putInt(ARG_BOOST_HOURS, state.boostHours);
        args.putInt(ARG_PRODUCT_PRICE, state.productPrice);
        args.putString(ARG_PRODUCT_DESCRIPTON, state.productDescription);
        args.putBoolean(ARG_IS_SUPER_LIKE, state.isSuperlike);
        args.putBoolean(ARG_IS_LIKES_YOU, state.isLikesYou);
        args.putBoolean(ARG_IS_PROFILE_VIEWERS, state.isProfileViewers);
        args.putString(ARG_PHOTO_URL, state.photoUrl);
        return FragmentState.buildFragmentArgs(
                GoldProductsFeatureFragment.class, args);
    }

    @Override
    public void handleProductsLoaded(Cursor cursor) {
        // Any feature flag cuts the list to the cursor's last three rows, copied into a
        // MatrixCursor. With 6 rows it starts at position 3 and copies rows 3, 4 and 5. With 2
        // rows, max(0, -1) = 0 keeps both. With 0 rows the move fails and the copy is empty.
        if (isBoost || isSuperLike || isLikesYou || isProfileViewers) {
            MatrixCursor c = new MatrixCursor(cursor.getColumnNames());
            if (cursor.moveToPosition(Math.max(0, cursor.getCount() - 3))) {
                do {
                    c.addRow(CursorUtils.getRow(cursor));
                } while (cursor.moveToNext());
            }
            super.handleProductsLoaded(c);
        } else {
            super.handleProductsLoaded(cursor);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Started after super.onActivityCreated, so the base loaders are set up first; the user
        // row only feeds the boost card photo in onLoadFinished.
        getLoaderManager().initLoader(LOADER_ID_USER, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects through the goldProducts subcomponent before super.onCreate; the arguments are
        // read only afterwards.
        fragmentUserLocalComponent().goldProducts().inject(this);
        super.onCreate(savedInstanceState);

        // Missing values default to -1, which fails the > 0 test below. Boost therefore turns on
        // only when both hours and price were passed as positive numbers, e.g. 24 and 50.
        boostHours = BundleUtils.getIntOrDefault(getArguments(), ARG_BOOST_HOURS, -1);
        productPrice = BundleUtils.getIntOrDefault(getArguments(), ARG_PRODUCT_PRICE, -1);

        isBoost = boostHours > 0 && productPrice > 0;

        isSuperLike = BundleUtils.getBoolean(getArguments(), ARG_IS_SUPER_LIKE);
        isLikesYou = BundleUtils.getBoolean(getArguments(), ARG_IS_LIKES_YOU);
        isProfileViewers = BundleUtils.getBoolean(getArguments(), ARG_IS_PROFILE_VIEWERS);
        photoUrl = BundleUtils.getString(getArguments(), ARG_PHOTO_URL);
        productDescription = BundleUtils.getString(getArguments(), ARG_PRODUCT_DESCRIPTON);
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        if (loaderId == LOADER_ID_USER) {
            // Queries the primary user's row; the cast relies on forUser returning a
            // GenericQueryBuilder.
            GenericQueryBuilder builder = (GenericQueryBuilder) contract().usersContract.forUser(getPrimaryUserId());
            return builder.createLoader(getContext());
        } else {
            return super.onCreateLoader(loaderId, args);
        }
    }

    /**
     * Returns true when a feature card was added, and the base class then skips its default promo
     * row. Super like and boost take precedence over likes-you and profile viewers. With
     * GOLD_PAGE_COPY on, the super like and boost cases show the generic GoldPromoView instead.
     */
    @Override
    public boolean addFeatureCards(RecyclerMergeAdapter mergeAdapter) {
        if (isSuperLike || isBoost) {
            if (Experiments.GOLD_PAGE_COPY.isOn(mExperimentsManager)) {
                mergeAdapter.addView(new GoldPromoView(getContext()), R.id.recycler_store_gold_promo_item);
            } else if (isSuperLike) {
                GoldSuperLikeCard superLike = new GoldSuperLikeCard(getContext());
                getImageLoader().loadUserPhoto(photoUrl, superLike.superLikePhoto);
                mergeAdapter.addView(superLike, R.id.recycler_store_gold_super_like_item);
            } else if (isBoost) {
                // Kept in a field so onLoadFinished can load the user's photo into this card once
                // the user loader returns.
                mBoostCard = new GoldBoostCard(getContext());
                // boostHours chooses the plural form, and boostHours then productPrice fill the
                // format arguments in that order.
                mBoostCard.descriptionText.setText(
                        mBoostCard.getResources()
                                .getQuantityString(R.plurals.gold_boost_header_description_format,
                                        boostHours, boostHours, productPrice));

                mergeAdapter.addView(mBoostCard, R.id.recycler_store_gold_boost_item);
            }
            return true;
        } else if (isLikesYou || isProfileViewers) {
            final GoldProductsCard card;
            final int cardId;

            // Likes-you takes precedence over profile viewers when both flags are set.
            if (isLikesYou) {
                card = new GoldLikesYouCard(getContext());
                cardId = R.id.recycler_store_gold_likes_you_item;
            } else {
                card = new GoldProfileViewersCard(getContext());
                cardId = R.id.recycler_store_gold_profile_viewers_item;
            }
            card.setHeaderDescription(productPrice, productDescription);
            mergeAdapter.addView(card, cardId);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);

        // Only acts on the user loader when it returned at least one row, and only loads a photo
        // if a boost card was built in addFeatureCards.
        if (loader.getId() == LOADER_ID_USER && data.moveToFirst()) {
            User user = UserCursorMapper.fromCursor(data);
            if (mBoostCard != null) {
                getImageLoader().loadUserPhoto(
                        user.photoTemplateUrl(),
                        mBoostCard.photoImage);
            }
        }
    }
}
