package com.obbevio.profile.viewers;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.meetme.base.MeetmeGridFragment;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.user.UserVipViewersViewCountPref;
import com.obbevio.profile.IProfileService;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

/**
 * Who viewed the user's profile: a home screen of its own, or the viewers tab of the profile. A
 * grid of the "profile_viewers" rows, which the profile service fills a page at a time; a tap on
 * a viewer who is not hidden opens their profile.
 */
public class ProfileViewersFragment extends MeetmeGridFragment {
    private static final String ARG_MAIN_SCREEN = "arg_main_screen";
    private static final String ARG_SOURCE = "arg_source";

    @Inject public IProfileService mProfileService;
    @Inject public IStoreService mStoreService;
    @Inject public UserVipViewersViewCountPref mVipViewersViewCountPref;
    @Inject public GoldProductsManager mGoldProductsManager;
    @Inject public PinchpointsSync pinchpointsSync;

    /**
     * mainScreen is true where the viewers open as a home screen, false for the profile's tab;
     * source names the place that opened them.
     */
    public static Bundle createState(boolean mainScreen, String source) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN_SCREEN, mainScreen);
        args.putString(ARG_SOURCE, source);
        return FragmentState.buildFragmentArgs(ProfileViewersFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        emptyViewType = EmptyStateManager.EmptyViewType.PROFILE_VIEWERS;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is asked for once; later ones come from scrolling and refresh.
        if (!offsetPaginationHelper.paginated) {
            offsetPaginationHelper.start();
        }
    }

    @Override
    public TaggedRecyclerAdapter createAdapter() {
        ProfileViewersListener listener = new ProfileViewersListener(new ShowProfileInteractor(contentManager()));
        return new ProfileViewersAdapter(getActivity(), getImageLoader(), listener, true);
    }

    @Override
    public RecyclerMergeAdapter createMergeAdapter() {
        RecyclerMergeAdapter mergeAdapter = new RecyclerMergeAdapter();
        mergeAdapter.addAdapter(recyclerAdapter);
        return mergeAdapter;
    }

    /** Asks for the helper's page of viewers; the request ends when the page is stored. */
    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);
        mProfileService.getProfileViewers(getPrimaryUserId(), offsetPaginationHelper.getPage(),
                offsetPaginationHelper.pageSize, new PaginationCallback<>(request));
    }

    /** The viewers in the order the server gave them. */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return contract().profileViewers.newQueryBuilder().orderByAsc("sort_order").createLoader(getActivity());
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_viewers;
    }
}
