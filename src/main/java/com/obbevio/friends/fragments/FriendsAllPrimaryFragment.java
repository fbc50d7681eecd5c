/*
 * All-friends list for a primary user. The loader selects that user's friends that are not hidden,
 * sorted by display name and optionally narrowed by a search clause. Each pagination request
 * triggers a friends sync, whose callback completes or fails that request. The list adapter is
 * wrapped with inline ads only when the ad switch allows it.
 */
package com.obbevio.friends.fragments;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.AdStartPositionOverrideStrategy;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.friends.FriendListPageCallback;
import com.obbevio.friends.FriendsType;
import com.obbevio.friends.recycler.FriendRecyclerAdapter;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.contract.FriendsContract;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

public class FriendsAllPrimaryFragment extends FriendsFragment {

    @Inject public AdInlineHelper adInlineHelper;

    /**
     * Bundles this fragment class with arguments holding the primary user id; the section adapter
     * uses this for the all-friends tab.
     */
    public static Bundle createState(String primaryUserId) {
        return FragmentState.buildFragmentArgs(
                FriendsAllPrimaryFragment.class, FriendsFragment.createArgs(primaryUserId));
    }

    @Override
    public Loader<Cursor> createCursorLoader(FriendsContract contract) {
        String friendId = userId;
        String inlineSearchClause = buildSearchClause();

        CursorQueryBuilder builder = (GenericQueryBuilder) contract.newQueryBuilder();
        // The search clause is added as raw text after the fixed conditions, so a non-empty clause
        // has to continue that WHERE expression. With no search the selection stays "base_user_id
        // = ? AND is_hidden = 0 ".
        builder.selection = "base_user_id = ? AND is_hidden = 0 " + inlineSearchClause;
        // The single placeholder is filled with the user id.
        builder.selectionArgs = new String[]{friendId};
        builder.sortOrder = "display_name";
        return builder.createLoader(getActivity());
    }

    @Override
    public EmptyStateManager.EmptyViewType getEmptyViewType() {
        return EmptyStateManager.EmptyViewType.FRIENDS_ALL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setName("FriendsAllFragment");
    }

    @Override
    public UserIdLogInteractor getLogInteractor() {
        return new UserIdLogInteractor(mAnalyticsManager, FriendsType.ALL.mScreenName).fork("list");
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> paginationRequest) {
        // The base handling runs first, and then the sync is started for the primary user. The
        // page callback ends paging when a page is empty.
        super.onPaginateRequest(paginationRequest);
        String primaryUserId = getPrimaryUserId();
        friendsService.performFriendsSync(primaryUserId, new FriendListPageCallback(paginationRequest));
    }

    public RecyclerView.Adapter decorateWithInlineAds(FriendRecyclerAdapter friendAdapter) {
        // When the switch is off, the plain adapter is used unchanged; the messages subclass
        // always takes that path.
        if (adSwitches().friendsShowInline()) {
            return adInlineHelper.createAdapterWithStrategy(
                    friendAdapter,
                    mAdIds.friendsInlineId(),
                    AdStartPositionOverrideStrategy.StrategyType.DEFAULT,
                    UserAdExperiments.isInlineStrategyOn(mExperimentsManager));
        } else {
            return friendAdapter;
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The base call's return value is dropped, and only the friendAdapter field is passed on
        // for wrapping.
        super.createAdapter();
        return decorateWithInlineAds(friendAdapter);
    }

}
