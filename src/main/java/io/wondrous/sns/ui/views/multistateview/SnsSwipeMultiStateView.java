package io.wondrous.sns.ui.views.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refresh.RefreshListener;

/**
 * The leaderboard list's state view: a {@link SnsMultiStateView} (its content layout holds the list;
 * the board shows its states through it) that also answers the contract the board holds it by.
 * Generic states show the generic layouts, network and specific ones the "with count" layouts.
 */
public class SnsSwipeMultiStateView extends SnsMultiStateView implements SnsMultiStateViewContract {

    public SnsSwipeMultiStateView(Context context) {
        super(context);
    }

    public SnsSwipeMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showEmptyGeneric() {
        showEmptyState();
        onEmptyShown(getEmptyView());
    }

    @Override
    public void showEmptySpecific(int id) {
        showEmptyStateWithCount();
        onEmptyShown(getEmptyView());
    }

    @Override
    public void showErrorGeneric() {
        showError();
        onErrorShown(getErrorView());
    }

    @Override
    public void showErrorNetwork() {
        showErrorWithCount();
        onErrorShown(getErrorView());
    }

    @Override
    public void showErrorSpecific(int id) {
        showErrorWithCount();
        onErrorShown(getErrorView());
    }

    @Override
    public void showLoading() {
        showDefaultView();
    }

    @Override
    public void onEmptyShown(View view) {
    }

    @Override
    public View onEmptySpecific(int id) {
        return null;
    }

    @Override
    public void onErrorShown(View view) {
    }

    @Override
    public View onErrorSpecific(int id) {
        return null;
    }

    /** A pull on the refresh view (or a state's action button) tells the listener. */
    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        setOnRefreshListener((RefreshListener) onRefreshListener::onRefresh);
    }
}
