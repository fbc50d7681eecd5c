package com.obbevio.feed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.INewsfeedService;

import javax.inject.Inject;

/**
 * The people who liked a newsfeed comment (NewsfeedPostCommentLikesAdapter rows), the comment named
 * by the arguments "commenter_id" and "timestamp"; its likes are asked of the server when the
 * dialog is made and read through a loader.
 */
public class NewsfeedPostCommentLikesFragment extends TaggedAuthDialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    @Inject public ContractFacade contract;
    @Inject public INewsfeedService newsfeedService;

    public NewsfeedPostCommentLikesAdapter adapter;
    public ListView listView;

    /** The likes dialog of the comment of commenterId made at timestamp. */
    public static NewsfeedPostCommentLikesFragment newInstance(String commenterId, long timestamp) {
        NewsfeedPostCommentLikesFragment fragment = new NewsfeedPostCommentLikesFragment();
        Bundle args = new Bundle();
        args.putString("commenter_id", commenterId);
        args.putLong("timestamp", timestamp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the fields are set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        adapter = new NewsfeedPostCommentLikesAdapter(requireContext(), getImageLoader());
        listView = new ListView(requireContext());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderManager.getInstance(this).initLoader(0, null, this);
        newsfeedService.getCommentLikes(getPrimaryUserId(), requireArguments().getString("commenter_id"),
                requireArguments().getLong("timestamp"), NewsfeedFragment.PAGE_SIZE, null);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return contract.newsfeedCommentLikes.comment(requireArguments().getString("commenter_id"),
                requireArguments().getLong("timestamp")).createLoader(requireContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }
}
