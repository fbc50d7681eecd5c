/*
 * Top-friends tab: lists the listed user's non-hidden friend rows flagged is_top = 1 and, on each
 * page request, asks the service to sync the friends list, handing the pagination request to a
 * page callback.
 */
package com.obbevio.friends.fragments;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.friends.FriendListPageCallback;
import com.obbevio.friends.FriendsType;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.contract.FriendsContract;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationRequest;

import outlined.TextBuilderHelper;

public class FriendsTopFragment extends FriendsFragment {

    /**
     * Wraps the shared user-id arguments with this class for FragmentState.
     */
    public static Bundle createState(final String userId) {
        return FragmentState.buildFragmentArgs(FriendsTopFragment.class, FriendsFragment.createArgs(userId));
    }

    @Override
    public Loader<Cursor> createCursorLoader(FriendsContract contract) {
        CursorQueryBuilder builder = (GenericQueryBuilder) contract.newQueryBuilder();
        // With the search text ann the selection becomes base_user_id = ? AND is_hidden = 0  AND
        // is_top = 1 AND display_name LIKE '%ann%'; with no text it ends at is_top = 1.
        builder.selection = TextBuilderHelper.concat("base_user_id = ? AND is_hidden = 0  AND is_top = 1", buildSearchClause());
        // userId fills the single '?', so rows belong to the user from the arguments.
        builder.selectionArgs = new String[]{userId};
        return builder.createLoader(getActivity());
    }

    @Override
    public EmptyStateManager.EmptyViewType getEmptyViewType() {
        // Shown when the loader returns no rows and no search text is set.
        return EmptyStateManager.EmptyViewType.FRIENDS_TOP;
    }

    @Override
    public UserIdLogInteractor getLogInteractor() {
        return new UserIdLogInteractor(mAnalyticsManager, FriendsType.TOP.mScreenName).fork("list");
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before the base onCreate, and the name is set afterwards.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setName("FriendsTopFragment");
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);

        String userId = getPrimaryUserId();
        // Syncs for the primary user, not the userId bound in the loader query; the callback
        // receives the request so pagination can be completed.
        friendsService.performFriendsSync(userId, new FriendListPageCallback(request));
    }

}
