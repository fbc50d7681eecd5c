/*
 * A frame layout that shows a user's live and replay streams in one RecyclerView, with loading,
 * empty and error states, swipe to refresh and pagination on scroll. Everything that needs the
 * bound views is built in onAttachedToWindow, which ends by asking the presenter for the first
 * page, and onDetachedFromWindow releases the bindings. Live and replay streams share one merged
 * data source, a loading footer is added to it while a page loads, and an optional native header
 * adapter is placed ahead of the list. Taps and report clicks go through the presenter to the
 * callback passed in.
 */
package com.obbevio.live.profile.secondary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.ads.natives.header.NativeHeaderRecyclerItemAdapter;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.MergeDataSource;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.datasource.recycler.DataSourceRecyclerItemDecoration;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamReportListener;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.profile.primary.StreamDataSource;
import com.obbevio.live.profile.secondary.adapter.SecondaryStreamsItemDecoration;
import com.obbevio.live.profile.secondary.adapter.SecondaryStreamsViewBinderFactory;
import com.obbevio.recycler.DataDiff;
import com.obbevio.recycler.footer.loading.LoadingFooterDataSource;
import com.obbevio.recycler.pagination.PaginationScrollListener;
import com.obbevio.recycler.pagination.PaginationStrategy;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView3;
import com.obbevio.view.empty.states.NetworkErrorState;
import com.obbevio.view.loading.LoadingViewState;

@SuppressLint("ViewConstructor")
public class SecondaryStreamsView extends MvpFrameLayout<SecondaryStreamsMvp.View, SecondaryStreamsMvp.Presenter>
    implements SecondaryStreamsMvp.View {

    public final TaggedImageLoader imageLoader;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.contentView)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.loadingView)
    public ProgressBar mLoadingView;

    @BindView(R.id.emptyView)
    public EmptyView1 mEmptyView;

    @BindView(R.id.errorView)
    public EmptyView3 mErrorView;

    /**
     * Switches between the content, loading, empty and error views; null while detached.
     */
    public LoadingViewState loadingViewState;

    /**
     * Holds the live source from attach onward, the replay source only while replays exist, and
     * the footer only while a next page loads.
     */
    public MergeDataSource mergeDataSource;

    public LoadingFooterDataSource loadingFooterDataSource;

    public StreamDataSource liveStreamsDataSource;

    public StreamDataSource replayStreamsDataSource;

    public DataSourceRecyclerAdapter adapter;

    /**
     * The presenter is passed in and returned by createPresenter, so the view uses the instance
     * built around the fragment's model.
     */
    public final SecondaryStreamsMvp.Presenter presenter;

    public final SecondaryStreamsCallback callback;

    public Unbinder unbinder;

    public PaginationScrollListener paginationScrollListener;

    @Nullable
    public final NativeHeaderRecyclerItemAdapter headerAdapter;

    public final boolean topTalentEnabled;

    public SecondaryStreamsView(
        Context context,
        TaggedImageLoader imageLoader,
        SecondaryStreamsMvp.Presenter presenter,
        SecondaryStreamsCallback callback,
        @Nullable NativeHeaderRecyclerItemAdapter headerAdapter,
        boolean topTalentEnabled
    ) {
        super(context);
        this.imageLoader = imageLoader;
        this.presenter = presenter;
        this.callback = callback;
        this.headerAdapter = headerAdapter;
        this.topTalentEnabled = topTalentEnabled;
        // The layout is inflated into this frame now, but its views are bound only on attach.
        inflate(context, R.layout.stream_secondary_list_view, this);
    }

    @NonNull
    @Override
    public SecondaryStreamsMvp.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views are bound on each attach and released in onDetachedFromWindow, so the bound fields
        // are valid only while attached.
        unbinder = ButterKnife.bind(this, this);

        loadingViewState = new LoadingViewState(mSwipeRefreshLayout, mEmptyView, mLoadingView, mErrorView);

        // Pull to refresh and the error view's action both restart from the first page.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().loadFirst());

        NetworkErrorState networkErrorState = new NetworkErrorState();
        networkErrorState.applyTo(mErrorView);
        mErrorView.setOnActionClick(v -> getPresenter().loadFirst());

        OnStreamSelectListener onStreamSelectListener = stream -> getPresenter().streamSelected(stream);
        OnStreamReportListener onStreamReportListener = stream -> getPresenter().reportStream(stream);

        // Fresh data sources are made on each attach, so a reattached view starts empty until
        // loadFirst delivers.
        liveStreamsDataSource = new StreamDataSource();
        replayStreamsDataSource = new StreamDataSource();
        loadingFooterDataSource = new LoadingFooterDataSource();

        mergeDataSource = new MergeDataSource();
        // Only the live source goes in now; updateReplayStreams adds the replay source once
        // replays exist.
        mergeDataSource.addDataSource(liveStreamsDataSource);

        SecondaryStreamsViewBinderFactory viewBinderFactory = new SecondaryStreamsViewBinderFactory(
            getContext(),
            imageLoader,
            onStreamSelectListener,
            onStreamReportListener,
            topTalentEnabled
        );

        adapter = new DataSourceRecyclerAdapter(mergeDataSource, viewBinderFactory);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration stays on the RecyclerView across detach, so it is added only when none
        // exists; otherwise each attach would add another one.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(
                new DataSourceRecyclerItemDecoration(new SecondaryStreamsItemDecoration(getContext())));
        }

        // The listener from an earlier attach is removed before a new one is added, so a scroll
        // asks for the next page once and not once per attach.
        if (paginationScrollListener != null) {
            mRecyclerView.removeOnScrollListener(paginationScrollListener);
        }
        paginationScrollListener = new PaginationScrollListener(new PaginationStrategy(), () -> getPresenter().loadNext());
        mRecyclerView.addOnScrollListener(paginationScrollListener);

        // With a header ad, the header and stream adapters are merged with the header first, and
        // the list scrolls to the top so the header is in view.
        if (headerAdapter == null) {
            mRecyclerView.setAdapter(adapter);
        } else {
            RecyclerMergeAdapter mergeAdapter = new RecyclerMergeAdapter();
            mergeAdapter.addAdapter(headerAdapter);
            mergeAdapter.addAdapter(adapter);
            mRecyclerView.setAdapter(mergeAdapter);
            ViewUtils.scrollToPosition(mRecyclerView, 0);
        }

        // Each attach loads the first page.
        getPresenter().loadFirst();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();

        // Cleared so that nothing keeps the old views after detach.
        loadingViewState = null;
    }

    @Override
    public void showLoading() {
        // When streams are already shown, a reload keeps them visible with the swipe spinner;
        // otherwise the full loading view replaces the list.
        if (hasStreams()) {
            mSwipeRefreshLayout.setRefreshing(true);
            loadingViewState.showContent();
        } else {
            loadingViewState.showLoading();
        }
    }

    @Override
    public void hideLoadingNext() {
        // Swipe refresh is enabled again here after showLoadingNext turned it off for the page
        // load.
        mergeDataSource.removeDataSource(loadingFooterDataSource);
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void showLoadingError() {
        // With streams on screen an error only shows a toast and stops the spinner, so the list
        // stays; with none, the full error view with its retry action appears.
        if (hasStreams()) {
            ToastUtils.showToastFromResource(getContext(), R.string.error_generic);
            mSwipeRefreshLayout.setRefreshing(false);
            loadingViewState.showContent();
        } else {
            loadingViewState.showLoadingError();
        }
    }

    @Override
    public void showLoadingNext() {
        // The contains check keeps at most one footer in the list, and swipe refresh stays
        // disabled until hideLoadingNext turns it back on.
        if (!mergeDataSource.dataSources.contains(loadingFooterDataSource)) {
            mergeDataSource.addDataSource(loadingFooterDataSource);
        }
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showLoadingNextError() {
        ToastUtils.showToastFromResource(getContext(), R.string.error_generic);
    }

    @Override
    public void showContent() {
        loadingViewState.showContent();
    }

    @Override
    public void showContentEmpty() {
        loadingViewState.showContentEmpty();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateUserDisplayName(String displayName) {
        // Phrase fills the {username} key of the empty-list string with the display name, so that
        // string resource must contain the key.
        Phrase phrase = Phrase.from(getContext(), R.string.streamer_list_empty);
        phrase.put("username", displayName);
        CharSequence formatted = phrase.format();
        mEmptyView.setSubtitle(formatted);
    }

    @Override
    public void updateLiveStreams(DataDiff<Stream> liveStreams) {
        // The model's diff result is passed along with the items, and the spinner stops because
        // new data has arrived.
        liveStreamsDataSource.setItems(liveStreams.items,
            liveStreams.result);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateReplayStreams(DataDiff<Stream> replayStreams) {
        // An empty replay list removes its whole source and empties it. The contains check stops a
        // second copy being added when replays return.
        if (replayStreams.isEmpty()) {
            mergeDataSource.removeDataSource(replayStreamsDataSource);
            replayStreamsDataSource.setItems(replayStreams.items, replayStreams.result);
        } else {
        	if (!mergeDataSource.dataSources.contains(replayStreamsDataSource)) {
                mergeDataSource.addDataSource(replayStreamsDataSource);
        	}
            replayStreamsDataSource.setItems(replayStreams.items,
                replayStreams.result);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateReplaysCounter(int count) {
    }

    @Override
    public void navigateToWatchStream(Stream stream) {
        // Navigation is left to the callback, which is the hosting fragment when the fragment
        // builds this view.
        callback.onNavigateToWatchStream(stream);
    }

    @Override
    public void navigateToReportStream(Stream stream) {
        callback.onNavigateToReportStream(stream);
    }

    public final boolean hasStreams() {
        // Counts the live and replay sources, which exist only after the first attach; the answer
        // decides between in-place and full-screen loading and error states.
        return liveStreamsDataSource.getCount() > 0 || replayStreamsDataSource.getCount() > 0;
    }

}
