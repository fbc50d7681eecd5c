/*
 * Home screen for the primary user's pets, with two list groups: group 0 is the buyback list and
 * group 1 the suggestions. The group index selects the listener, pagination helper, loader and
 * paged service call for each group. A header view adds three navigation entries and three cards.
 * A separate announcements loader, id 1023, feeds the gold promo card and starts a rewarded-video
 * load whose callbacks bind the exchange-rate and video cards. Returning with request code 1001
 * reloads the announcements after a short delay.
 */
package com.obbevio.pets.profile;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.experiments.Experiments;
import com.obbevio.model.mapper.AnnouncementCursorMapper;
import com.obbevio.pets.PetController;
import com.obbevio.pets.PetListener;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.cards.PetsExchangeRateCard;
import com.obbevio.pets.cards.PetsGoldPromoCard;
import com.obbevio.pets.cards.PetsVideoCard;
import com.obbevio.pets.list.PetsListActivity;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.provider.contract.PetsListContract;
import com.obbevio.provider.contract.PetsUserListContract;
import com.obbevio.service.interfaces.IAnnouncementsService;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

import io.wondrous.sns.rewards.AdUnavailableReason;
import io.wondrous.sns.rewards.RewardListener;
import sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.RewardedVideo;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PetsHomeFragment extends AbsPetsProfileFragment {
    @Inject
    public IAnnouncementsService announcementsService;
    public PetsExchangeRateCard exchangeRateCard;
    public PetsGoldPromoCard goldPromoCard;
    @Inject
    public RewardedVideo rewardedVideo;
    public PetsVideoCard videoCard;

    public PetsHomeFragment() {
        super("PetsHome");
    }

    /**
     * Header clicks are routed by view id: gold opens the store, wish_list opens the wish list,
     * and pets opens either the parent's browse view or the pets list. Any other id is ignored.
     */
    public final View.OnClickListener clickListener = view -> {
        int viewId = view.getId();
        if (viewId != R.id.gold) {
            if (viewId != R.id.pets) {
                if (viewId == R.id.wish_list) {
                    PetsListActivity.start(getActivity(), getUserId(), PetsConstants.PetsListType.WISH, R.string.title_activity_wishlist);
                }
            } else if (currentPet.petCount() == 0 && Experiments.NO_PETS_SHOW_BROWSE.isOn(mExperimentsManager)) {
                ((PetsMainFragment)getParentFragment()).showBrowse();
            } else {
                // Reached when the user has pets or the NO_PETS_SHOW_BROWSE experiment is off. The
                // other branch casts the parent to PetsMainFragment, so that path needs this
                // fragment to be hosted in one.
                PetsListActivity.start(getActivity(), getUserId(), PetsConstants.PetsListType.PETS, R.string.my_pets);
            }
        } else {
            StoreActivityBuilder.launch(getActivity(), "pets.home.info.gold");
        }
    };

    public static Bundle createState() {
        // No extra arguments are needed, because getUserId here always resolves to the primary
        // user rather than to a user_id argument.
        return FragmentState.buildFragmentArgs(PetsHomeFragment.class, null);
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.pets_home_header_layout;
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.pets_home_layout;
    }

    @Override
    public int countForGroup(int i, Pet pet) {
        // Only group 0, the buybacks, has a count, which is taken from buybackCount; every other
        // group reports -1.
        if (i != 0) {
            return -1;
        }
        return pet.buybackCount();
    }

    @Override
    public String[] getSectionTitles() {
        return getResources().getStringArray(R.array.pets_home_sections);
    }

    @Override
    public String getUserId() {
        return getPrimaryUserId();
    }

    @Override
    public PetListener createListener(int i) {
        // Group 0 gets a BUYBACK controller and group 1 a SUGGESTIONS controller, both acting for
        // the primary user; other indices get null.
        if (i == 0) {
            return new PetController(this, this.petService, PetsConstants.PetType.BUYBACK, mAnalyticsManager, getPrimaryUserId());
        }
        if (i != 1) {
            return null;
        }
        return new PetController(this, this.petService, PetsConstants.PetType.SUGGESTIONS, mAnalyticsManager, getPrimaryUserId());
    }

    @Override
    public View createHeaderView(LayoutInflater layoutInflater, Bundle bundle) {
        View headerView = layoutInflater.inflate(R.layout.pets_home_fragment_header, null);
        headerView.findViewById(R.id.pets).setOnClickListener(this.clickListener);
        headerView.findViewById(R.id.wish_list).setOnClickListener(this.clickListener);
        headerView.findViewById(R.id.gold).setOnClickListener(this.clickListener);
        this.exchangeRateCard = (PetsExchangeRateCard) headerView.findViewById(R.id.announcementCard);
        goldPromoCard = (PetsGoldPromoCard) headerView.findViewById(R.id.buyGoldCard);
        videoCard = (PetsVideoCard) headerView.findViewById(R.id.playVideoCard);
        return headerView;
    }

    @Override
    public OffsetPaginationHelper createPaginationHelper(int i) {
        // Both groups page 10 items at a time, but only the buyback group counts positions by
        // ITEM. The listener is created first and receives its helper afterwards, since each
        // refers to the other.
        if (i == 0) {
            PetsPaginationListener buybackPaginationListener = new PetsPaginationListener(i);
            OffsetPaginationHelper offsetPaginationHelper = new OffsetPaginationHelper(buybackPaginationListener, 10, OffsetPaginationHelper.PositionType.ITEM);
            buybackPaginationListener.paginationHelper = offsetPaginationHelper;
            return offsetPaginationHelper;
        } else if (i != 1) {
            return null;
        } else {
            PetsPaginationListener petsPaginationListener = new PetsPaginationListener(i);
            OffsetPaginationHelper suggestionsPaginationHelper = new OffsetPaginationHelper(petsPaginationListener, 10);
            petsPaginationListener.paginationHelper = suggestionsPaginationHelper;
            return suggestionsPaginationHelper;
        }
    }

    @Override
    public CursorLoader createLoader(int i) {
        // Group 1 queries the suggestions URI of the pets list contract, group 0 queries the
        // primary user's BUYBACK list, and any other group gets no loader.
        if (i != 0) {
            if (i == 1) {
                PetsListContract petsListContract = contract().petsListContract;
                PetsListContract.Builder builder = (PetsListContract.Builder) petsListContract.newQueryBuilder();
                builder.uri = petsListContract.suggestionsUri;
                return builder.createLoader(getActivity());
            }
            return null;
        }
        PetsUserListContract petsUserListContract = contract().petsUserListContract;
        String primaryUserId = getPrimaryUserId();
        GenericQueryBuilder genericQueryBuilder = (GenericQueryBuilder)petsUserListContract.newQueryBuilder();
        genericQueryBuilder.uri = petsUserListContract.uriForUserList(primaryUserId, PetsConstants.PetsListType.BUYBACK);
        return genericQueryBuilder.createLoader(getContext());
    }

    @Override
    public void loadPage(int i, PaginationRequest paginationRequest, int offset, int limit) {
        // Suggestions are requested with only a limit, so the offset is ignored for group 1, while
        // the buyback list gets both offset and limit. The PaginationCallback reports back to the
        // given request.
        if (i != 0) {
            if (i == 1) {
                this.petService.getPetSuggestions(getPrimaryUserId(), getPrimaryUserId(), limit, new PaginationCallback<>(paginationRequest));
                return;
            }
            return;
        }
        this.petService.getBuybackList(getPrimaryUserId(), getPrimaryUserId(), offset, limit, new PaginationCallback<>(paginationRequest));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The announcements loader id is registered with the base class and then started. The same
        // id is intercepted in onCreateLoader, onLoaderReset and onLoadFinished below.
        addLoaderId(1023);
        getLoaderManager().initLoader(1023, null, this);
        // Both categories that the 1023 selection matches are requested, with a null third
        // argument. Nothing from these calls is read here.
        this.announcementsService.getAnnouncements(getPrimaryUserId(), Announcement.Category.PETS_CARD, null);
        this.announcementsService.getAnnouncements(getPrimaryUserId(), Announcement.Category.PETS, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001, both reward cards show a loading state and the announcements
        // loader restarts 500 ms later rather than at once.
        if (requestCode == 1001) {
            videoCard.showLoadingState(true);
            exchangeRateCard.showLoadingState(true);
            postDelayed(() -> getLoaderManager().restartLoader(1023, null, this), 500L);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != 1023) {
            return super.onCreateLoader(id, args);
        }
        // The selection puts both categories in as inline literals. Trace: i=0 appends "(category
        // = 'A') " and " OR ", and i=1 appends "(category = 'B') " with no separator. A and B are
        // the toString values of PETS and PETS_CARD. The bound 2 and the i != 1 check both assume
        // exactly two categories.
        Announcement.Category[] categories = {Announcement.Category.PETS, Announcement.Category.PETS_CARD};
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            stringBuilder.append("(").append("category").append(" = '");
            stringBuilder.append(categories[i].toString());
            stringBuilder.append("') ");
            if (i != 1) {
                stringBuilder.append(" OR ");
            }
        }
        String selection = stringBuilder.toString();
        CursorQueryBuilder builder = (GenericQueryBuilder) contract().announcementsContract.newQueryBuilder();
        builder.selection = selection;
        // There are no placeholders in the selection, so the argument array is empty.
        builder.selectionArgs = new String[0];
        return builder.createLoader(getContext());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Resets of the announcements loader stop here; all other loaders go to the base class.
        if (loader.getId() != 1023) {
            super.onLoaderReset(loader);
        }
    }

    @Override
    public void onPause() {
        // The promo card is paused before the superclass's onPause and resumed after its onResume.
        // It is also resumed when announcements arrive.
        this.goldPromoCard.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.goldPromoCard.resume();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() != 1023) {
            super.onLoadFinished(loader, data);
        } else {
            // The mapped announcement is captured by the reward listener below, so every later ad
            // callback binds this same announcement.
            final Announcement fromCursor = AnnouncementCursorMapper.fromCursor(data);
            if (getActivity() != null) {
                this.goldPromoCard.announcement = fromCursor;
                this.goldPromoCard.resume();
                // Each announcements load installs a new listener and then calls load with "pets".
                // The two cards are bound only when one of the callbacks arrives.
                this.rewardedVideo.setRewardListener(new RewardListener() {
                    @Override
                    public void onAdsAvailable(@NonNull RewardProvider rewardProvider) {
                        // The ad callback may run after the fragment has detached, so the activity
                        // is checked again before getString is called.
                        if (getActivity() == null) {
                            return;
                        }
                        String title = getString(R.string.sns_reward_video_message_title);
                        // Both cards get an action that opens the rewarded video with this title,
                        // along with true and no unavailability reason.
                        PetsHomeFragment.this.exchangeRateCard.bind(fromCursor, () -> PetsHomeFragment.this.rewardedVideo.open(getActivity(), title, "pets"), true, null);
                        PetsHomeFragment.this.videoCard.bind(fromCursor, () -> PetsHomeFragment.this.rewardedVideo.open(getActivity(), title, "pets"), true, null);
                    }

                    @Override
                    public void onAdsUnavailable(@NonNull RewardProvider rewardProvider, @NonNull AdUnavailableReason adUnavailabilityReason) {
                        // Without ads, both cards get no action, false, and the reason reported by
                        // the provider.
                        PetsHomeFragment.this.exchangeRateCard.bind(fromCursor, null, false, adUnavailabilityReason);
                        PetsHomeFragment.this.videoCard.bind(fromCursor, null, false, adUnavailabilityReason);
                    }

                    @Override
                    public void onShown(@NotNull RewardProvider rewardProvider) { }
                });
                this.rewardedVideo.load(getActivity(), "pets");
            }
        }
    }
}
