/*
 * Builds one newsfeed tab as a RecyclerView. onCreate reads the feed type and tab flag from the
 * arguments that createState made, and onCreateView builds the list and its adapter.
 * onActivityCreated then starts the cursor loader and asks the service for the first page. The
 * loader's cursor feeds the adapter, not the service callback, so the list follows the stored
 * rows. Like and tap events from post views come back through OnActionClickListener.
 */
package com.obbevio.feed;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationResult;
import com.obbevio.view.newsfeed.NewsfeedPostItemView;

import javax.inject.Inject;

/**
 * One tab of the newsfeed: the posts of one feed type (everyone, friends, me), newest first, from
 * the feed's "newsfeed_posts" rows, which the newsfeed service fills with the server's first page
 * when the tab is made; a post's like goes to the server, and a tap on a post opens it.
 */
public class NewsfeedFragment extends TaggedAuthFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, NewsfeedPostItemView.OnActionClickListener {

    /** The posts asked of the server at once. */
    public static final int PAGE_SIZE = 20;

    public static final String FRAGMENT_NAME = "NewsfeedFragment";

    /**
     * These keys are shared by createState and onCreate, so they must match for the tab to be
     * rebuilt from its arguments.
     */
    private static final String ARG_NEWSFEED_TYPE = "arg_newsfeed_type";
    private static final String ARG_IS_TAB = "arg_is_tab";

    @Inject public INewsfeedService mNewsfeedService;
    @Inject public IPhotoUploadService mPhotoUploadService;
    @Inject public MoPubNativeRequestFactory mMoPubNativeRequestFactory;
    @Inject public StreamExperiments mStreamExperiments;
    @Inject public SnsAppSpecificsTagged mSnsAppSpecifics;

    public NewsfeedPost.NewsfeedType newsfeedType;
    public boolean isTab;
    public NewsfeedPostsAdapter adapter;
    public RecyclerView recyclerView;

    public NewsfeedFragment() {
        super(FRAGMENT_NAME);
    }

    public static Bundle createState(NewsfeedPost.NewsfeedType type, boolean isTab) {
        Bundle args = new Bundle();
        // The enum's name is stored so valueOf in onCreate can rebuild it; a name with no matching
        // constant makes valueOf throw.
        args.putString(ARG_NEWSFEED_TYPE, type.name());
        args.putBoolean(ARG_IS_TAB, isTab);
        return FragmentState.buildFragmentArgs(NewsfeedFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so injected fields are set before the base class runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires arguments built by createState; without them getArguments returns null and this
        // line throws.
        newsfeedType = NewsfeedPost.NewsfeedType.valueOf(args.getString(ARG_NEWSFEED_TYPE));
        isTab = args.getBoolean(ARG_IS_TAB);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The fragment passes itself to the adapter as the listener for post actions.
        adapter = new NewsfeedPostsAdapter(getImageLoader(), this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is the only loader here; on recreation initLoader reconnects to the existing
        // loader instead of starting a new query.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        // Offset 0 with PAGE_SIZE asks for the newest 20 posts. The callback does not read the
        // result, because the rows reach the list through the loader.
        mNewsfeedService.getNewsfeed(getPrimaryUserId(), newsfeedType, 0, PAGE_SIZE, new Callback<PaginationResult>() {
            @Override
            public void onSuccess(PaginationResult result) {
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The query is scoped to this tab's feed type, so each tab's loader sees only the rows of
        // its own feed.
        return contract().newsfeedPosts.feed(newsfeedType).createLoader(requireContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Clears the adapter's cursor before the loader closes it, so the list never reads a
        // closed cursor.
        adapter.swapCursor(null);
    }

    @Override
    public void onLikeClicked(NewsfeedPost post) {
        // The post is keyed by poster id and timestamp; with a null callback nothing here reacts
        // to the server's answer.
        mNewsfeedService.likePost(getPrimaryUserId(), post.getPosterId(), post.getTimestamp(), null);
    }

    @Override
    public void onPostClicked(NewsfeedPost post) {
        // The userid and timestamp extras become NewsfeedPostFragment's arguments through
        // NewsfeedPostActivity.
        startActivity(new Intent(getActivity(), NewsfeedPostActivity.class)
                .putExtra("userid", post.getPosterId())
                .putExtra("timestamp", post.getTimestamp()));
    }
}
