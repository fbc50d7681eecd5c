/*
 * Maps presenter callbacks onto a refresh layout, a recycler view and a loading state. Whether the
 * adapter already holds items decides between full-screen states and in-place feedback. Refresh
 * and retry forward to the presenter's loadFirst, and onLoadMore forwards to loadNext.
 */
package com.obbevio.mvp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obbevio.R;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView3;
import com.obbevio.view.loading.LoadingViewState;

public final class PaginateView<T extends PaginatePresentationModel> implements PaginateMvp.View<T>  {

    @BindView(R.id.contentView)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    public EmptyView1 emptyView;

    @BindView(R.id.errorView)
    public EmptyView3 errorView;

    public LoadingViewState loadingState;
    public PaginateMvp.Presenter presenter;

    public PaginateView(@NonNull PaginateMvp.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns false when no adapter is set or the adapter has zero items.
     */
    public final boolean hasItems() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter != null && adapter.getItemCount() != 0;
    }

    public void onLoadMore() {
        presenter.loadNext();
    }

    public void onRetryClicked(View view) {
        presenter.loadFirst();
    }

    public void onRefresh() {
        presenter.loadFirst();
    }

    @Override
    public void showContent() {
        loadingState.showContent();
    }

    @Override
    public void showLoadingMore() {}

    @Override
    public void hideLoadingMore() {}

    @Override
    public void showContentEmpty() {
        loadingState.showContentEmpty();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // With items on screen, a reload shows the swipe spinner over the existing content;
        // without items, it shows the full loading state.
        if (hasItems()) {
            refreshLayout.setRefreshing(true);
            loadingState.showContent();
        } else {
            loadingState.showLoading();
        }
    }

    @Override
    public void showLoadingError() {
        // Existing items stay visible and the error is shown as a toast, so the content is not
        // replaced by the error screen.
        if (hasItems()) {
            Context context = recyclerView.getContext();
            ToastUtils.showToastFromResource(context, R.string.error_generic);

            refreshLayout.setRefreshing(false);
            loadingState.showContent();
        } else {
            loadingState.showLoadingError();
        }
    }

    @Override
    public void updateItems(T presentationModel) {
        // Only stops the refresh spinner; the items in the model are not bound to the list here.
        refreshLayout.setRefreshing(false);
    }
}
