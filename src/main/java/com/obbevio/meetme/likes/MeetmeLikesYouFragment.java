package com.obbevio.meetme.likes;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.meetme.IMeetmeLocalService;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.base.MeetmeGridFragment;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.user.UserVipLikesYouViewCountPref;
import com.obbevio.profile.IProfileService;
import com.obbevio.profile.viewers.ProfileViewersAdapter;
import com.obbevio.profile.viewers.ProfileViewersListener;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

/**
 * The Meet Me "likes you" tab: a grid of the "meetme_likes_you" rows, which the Meet Me service
 * fills a page at a time; a tap opens the user's profile.
 */
public class MeetmeLikesYouFragment extends MeetmeGridFragment {

    @Inject public IMeetmeService mMeetmeService;
    @Inject public IMeetmeLocalService mMeetmeLocalService;
    @Inject public IProfileService mProfileService;
    @Inject public IStoreService mStoreService;
    @Inject public MeetmeLikesAlert mMeetmeLikesAlert;
    @Inject public PinchpointsSync mPinchpointsSync;
    @Inject public UserVipLikesYouViewCountPref mVipLikesYouViewCountPref;
    @Inject public GoldProductsManager mGoldProductsManager;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeLikesYouFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        emptyViewType = EmptyStateManager.EmptyViewType.MEETME_LIKES_YOU;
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

    /** The profile viewers' card grid: the same user cards, whose tap opens the profile. */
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

    /** Asks for the helper's page of users who like the user; it ends when the page is stored. */
    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);
        mMeetmeService.getLikesYou(getPrimaryUserId(), offsetPaginationHelper.getPage(),
                offsetPaginationHelper.pageSize, new PaginationCallback<>(request));
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return contract().meetmeLikesYou.newQueryBuilder().createLoader(getActivity());
    }
}
