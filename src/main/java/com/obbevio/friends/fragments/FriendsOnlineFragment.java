/*
 * Online-friends tab: lists the listed user's non-hidden friend rows that also meet the
 * active-user condition, and on each page request asks the service to update the online friends,
 * handing the pagination request to the callback. The search clause narrows the list further by
 * display name.
 */
package com.obbevio.friends.fragments;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.friends.OnlineFriendsCallback;
import com.obbevio.friends.FriendsType;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.contract.FriendsContract;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.provider.contract.UsersContract;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationRequest;

import outlined.TextBuilderHelper;

/**
 * Online-friends tab. It filters the friends contract with UsersContract's active selection.
 */
public class FriendsOnlineFragment extends FriendsFragment {

    /**
     * Wraps the shared user-id arguments with this class for FragmentState.
     */
    public static Bundle createState(final String userId) {
        return FragmentState.buildFragmentArgs(FriendsOnlineFragment.class, FriendsFragment.createArgs(userId));
    }

    @Override
    public Loader<Cursor> createCursorLoader(FriendsContract contract) {
        // Unlike the new-friends tab, this one queries the friends contract it is given.
        CursorQueryBuilder builder = (GenericQueryBuilder) contract.newQueryBuilder();
        // The base text ends with "AND ", so the active selection must be a complete condition. The search
        // clause, when present, is appended after it.
        builder.selection = TextBuilderHelper.newBuilder("base_user_id = ? AND is_hidden = 0  AND ")
                .append(UsersContract.buildActiveSelection())
                .append(buildSearchClause())
                .toString();
        // userId fills the single '?' in base_user_id = ?.
        builder.selectionArgs = new String[]{userId};
        return builder.createLoader(getActivity());
    }

    @Override
    public EmptyStateManager.EmptyViewType getEmptyViewType() {
        // Shown when the loader returns no rows and no search text is set.
        return EmptyStateManager.EmptyViewType.FRIENDS_ONLINE;
    }

    @Override
    public UserIdLogInteractor getLogInteractor() {
        // Log events are tagged with the online screen name and forked under list.
        return new UserIdLogInteractor(mAnalyticsManager, FriendsType.ONLINE.mScreenName).fork("list");
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before the base onCreate, which reads the arguments and turns on the
        // options menu.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setName("FriendsOnlineFragment");
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);
        String userId = getPrimaryUserId();
        // The primary user id is passed as both of the first two service arguments, and super has
        // already disabled swiping for this request.
        friendsService.updateFriendsOnline(userId, userId, new OnlineFriendsCallback(request));
    }

}
