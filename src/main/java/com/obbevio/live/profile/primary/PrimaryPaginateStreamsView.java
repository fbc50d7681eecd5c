/*
 * Builds and drives the paginated stream list shown by the fragment. On each attach it creates a
 * MergeDataSource holding the stream items, an adapter whose row binders report selects and
 * deletes to the presenter, and a PaginateView bound to this layout with scroll, retry and refresh
 * hooks. It also creates a StreamDeleteView, then asks for the first page. The presenter calls
 * back through the view interface: updateItems replaces the list, removeStream drops one row, and
 * showLoadingMore or hideLoadingMore add or remove a footer source. Detach dismisses any delete
 * dialog and removes the scroll listener and decoration.
 */
package com.obbevio.live.profile.primary;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.MergeDataSource;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.datasource.recycler.DataSourceRecyclerItemDecoration;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.callback.OnNavigateToStartStream;
import com.obbevio.live.profile.callback.OnNavigateToWatchStream;
import com.obbevio.live.profile.common.StreamDeleteView;
import com.obbevio.live.profile.primary.adapter.PrimaryPaginateStreamsItemDecorator;
import com.obbevio.live.profile.primary.adapter.PrimarySmallStreamsBinderFactory;
import com.obbevio.mvp.PaginateView;
import com.obbevio.recycler.footer.loading.LoadingFooterDataSource;
import com.obbevio.recycler.pagination.PaginationListener;
import com.obbevio.recycler.pagination.PaginationScrollListener;
import com.obbevio.recycler.pagination.PaginationStrategy;
import com.obbevio.util.DialogUtils;
import com.obbevio.view.empty.states.NetworkErrorState;
import com.obbevio.view.loading.LoadingViewState;

public abstract class PrimaryPaginateStreamsView
        extends MvpFrameLayout<PrimaryStreamsMvp.PaginateView, PrimaryStreamsMvp.PaginatePresenter>
        implements PrimaryStreamsMvp.PaginateView {
    public final OnNavigateToStartStream startStreamNavigator;
    public final OnNavigateToWatchStream watchStreamNavigator;
    public TaggedImageLoader imageLoader;

    public DataSourceRecyclerAdapter adapter;
    public StreamDataSource streamDataSource;
    public MergeDataSource mergeDataSource;
    public LoadingFooterDataSource loadingFooter;
    public PaginateView<StreamsModel> paginateView;
    public StreamDeleteView deleteView;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; the fragment checks it before
     * calling the presenter.
     */
    public boolean attached;
    private PaginationScrollListener paginationScrollListener;
    private DataSourceRecyclerItemDecoration itemDecoration;

    public PrimaryPaginateStreamsView(Context context,
                                      TaggedImageLoader imageLoader,
                                      OnNavigateToStartStream startStreamNavigator,
                                      OnNavigateToWatchStream watchStreamNavigator) {
        super(context);

        this.imageLoader = imageLoader;
        this.startStreamNavigator = startStreamNavigator;
        this.watchStreamNavigator = watchStreamNavigator;

        // Inflating in the constructor lets the ButterKnife bind in onAttachedToWindow find
        // recyclerView, errorView, refreshLayout and emptyView.
        inflate(context, R.layout.generic_paginated_mvp_view, this);
    }

    /**
     * Everything here is rebuilt on every attach. A view that is detached and attached again gets
     * a fresh data source, adapter and PaginateView, and loads the first page again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.attached = true;
        streamDataSource = new StreamDataSource();
        loadingFooter = new LoadingFooterDataSource();
        mergeDataSource = new MergeDataSource();
        // Only the stream source is added here; the loading footer joins later, in
        // showLoadingMore.
        mergeDataSource.addDataSource(streamDataSource);

        PrimarySmallStreamsBinderFactory viewBinderFactory = new PrimarySmallStreamsBinderFactory(
                getContext(),
                imageLoader,
                stream -> getPresenter().selectStream(stream),
                stream -> getPresenter().deleteStream(stream));
        adapter = new DataSourceRecyclerAdapter(mergeDataSource, viewBinderFactory);

        // Runs after super.onAttachedToWindow, where the Mosby layout attaches its presenter,
        // because PaginateView and the row callbacks need getPresenter.
        paginateView = new PaginateView<>(getPresenter());
        ButterKnife.bind(paginateView, this);
        paginateView.loadingState = new LoadingViewState(this);
        RecyclerView recyclerView = paginateView.recyclerView;
        // The scroll listener calls paginateView.onLoadMore when PaginationStrategy decides the
        // list is near its end.
        PaginationListener paginationListener = paginateView::onLoadMore;
        paginationScrollListener = new PaginationScrollListener(new PaginationStrategy(), paginationListener);
        recyclerView.addOnScrollListener(paginationScrollListener);
        paginateView.errorView.setOnActionClick(paginateView::onRetryClicked);
        paginateView.refreshLayout.setOnRefreshListener(paginateView::onRefresh);

        paginateView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        paginateView.recyclerView.setAdapter(adapter);
        itemDecoration = new DataSourceRecyclerItemDecoration(new PrimaryPaginateStreamsItemDecorator(getContext()));
        paginateView.recyclerView.addItemDecoration(itemDecoration);
        paginateView.emptyView.setSubtitle(R.string.streamer_primary_list_empty);
        new NetworkErrorState().apply(paginateView.errorView);

        // A row's delete button only calls deleteStream; the actual delete goes through
        // deleteStreamConfirmed from this dialog, so one deletion takes two presenter calls.
        deleteView = new StreamDeleteView(getContext(), stream -> getPresenter().deleteStreamConfirmed(stream));

        // Comes last because the presenter may call back into showLoading or updateItems, which
        // need the fields set above.
        getPresenter().loadFirst();
    }

    @Override
    public void navigateToStartStream() {
        startStreamNavigator.onNavigateToStartStream();
    }

    @Override
    public void navigateToWatchStream(Stream stream) {
        watchStreamNavigator.onNavigateToWatchStream(stream);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.attached = false;
        StreamDeleteView deleteView = this.deleteView;
        // Dismisses a delete dialog that is still open and drops the reference to it.
        DialogUtils.dismissIfShowing(deleteView.dialog);
        deleteView.dialog = null;
        // Each attach adds a new scroll listener and decoration, so removing them here keeps a
        // view that is attached again from holding two of each.
        paginateView.recyclerView.removeOnScrollListener(paginationScrollListener);
        paginateView.recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public void showLoading() {
        paginateView.showLoading();
    }

    @Override
    public void showContent() {
        paginateView.loadingState.showContent();
    }

    @Override
    public void showContentEmpty() {
        paginateView.showContentEmpty();
    }

    @Override
    public void showLoadingError() {
        paginateView.showLoadingError();
    }

    @Override
    public void showLoadingMore() {
        // The contains check means repeated calls add the footer only once.
        if (!mergeDataSource.dataSources.contains(loadingFooter)) {
            mergeDataSource.addDataSource(loadingFooter);
        }
    }

    @Override
    public void hideLoadingMore() {
        mergeDataSource.removeDataSource(loadingFooter);
    }

    @Override
    public void updateItems(StreamsModel model) {
        // The model carries the new list and the DiffUtil result computed against the previous
        // list.
        streamDataSource.setItems(model.streams, model.diffResult);
        // A finished load also stops the pull-to-refresh spinner.
        paginateView.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showDeleteConfirmation(Stream stream) {
        deleteView.showDeleteDialog(stream);
    }

    @Override
    public void removeStream(Stream stream) {
        StreamDataSource streamDataSource = this.streamDataSource;
        // Finds the stream by equals; a stream not in the list gives index -1 and is ignored.
        int index = streamDataSource.items.indexOf(stream);
        if (index >= 0) {
            streamDataSource.items.remove(index);
            // Exactly one row is removed, so the range notification starts at its old position
            // with a count of 1.
            streamDataSource.notifyItemRangeRemoved(index, 1);
        }
    }
}
