package com.obbevio.meetme.matches;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.loader.content.Loader;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.base.MeetmeGridFragment;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.provider.contract.MeetmeMatchesContract;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

/**
 * The Meet Me matches tab: a grid of every match, newest first, read from the "meetme_matches" rows
 * that matchesClient fills a page at a time. A tap opens messaging with the match, a long press
 * asks to remove it.
 */
public class MeetmeMatchesFragment extends MeetmeGridFragment {

    @Inject public IMeetmeService mMeetmeService;
    @Inject public GoldProductsManager mGoldProductsManager;
    @Inject public MeetmeMatchesAlert mMeetmeMatchesAlert;

    /** Asks the server for the pages of matches; the Meet Me service. */
    public IMeetmeService matchesClient;

    /** The helper that createPaginationHelper made; its page is the one requestMatches asks for. */
    public OffsetPaginationHelper paginator;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeMatchesFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        matchesClient = mMeetmeService;
        emptyViewType = EmptyStateManager.EmptyViewType.MEETME_MATCHES;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is asked for once; later ones come from scrolling and refresh.
        if (!paginator.paginated) {
            paginator.start();
        }
    }

    @Override
    public PaginationHelper<Integer> createPaginationHelper() {
        paginator = (OffsetPaginationHelper) super.createPaginationHelper();
        return paginator;
    }

    @Override
    public TaggedRecyclerAdapter createAdapter() {
        MeetmeMatchesListener listener = new MeetmeMatchesListener(
                new ShowMessagingInteractor(contentManager()), new ShowRemoveMatchesItemInteractor(this));
        return new MeetmeMatchesAdapter(getActivity(), getImageLoader(), listener, true);
    }

    @Override
    public RecyclerMergeAdapter createMergeAdapter() {
        RecyclerMergeAdapter mergeAdapter = new RecyclerMergeAdapter();
        mergeAdapter.addAdapter(recyclerAdapter);
        return mergeAdapter;
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);
        // A subclass that filters the list (MatchesIsContactedFilterFragment) asks for its page
        // itself after this call, so only this class asks here.
        if (getClass() == MeetmeMatchesFragment.class) {
            requestMatches(request);
        }
    }

    /** Asks for the paginator's page of every match; the request ends when the page is stored. */
    public void requestMatches(PaginationRequest<Integer> request) {
        matchesClient.getMeetmeMatches(getPrimaryUserId(), paginator.getPage(), paginator.pageSize, null,
                new PaginationCallback<>(request));
    }

    /** Every match, newest first. */
    public Loader<Cursor> createMatchesLoader() {
        MeetmeMatchesContract.Builder builder = contract().meetmeMatches.newBuilder();
        builder.sortBy("inserted_at");
        return builder.createLoader(getActivity());
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createMatchesLoader();
    }

    /**
     * The remove confirmation (ShowRemoveMatchesItemInteractor) carries the match's id under
     * USER_ID: the match is hidden, and its row goes when the service has hidden it.
     */
    @Override
    public void onMessageDialogPositiveClick(DialogFragment dialog, Bundle context) {
        String userId = context == null ? null : context.getString("USER_ID");
        if (userId != null) {
            mMeetmeService.hideMatch(getPrimaryUserId(), userId, null);
        }
    }
}
