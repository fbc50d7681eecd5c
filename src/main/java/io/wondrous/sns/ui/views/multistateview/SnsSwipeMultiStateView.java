package io.wondrous.sns.ui.views.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The leaderboard list's state view: its one child (the list) is pulled to refresh; loading shows
 * the refresh spinner, empty and error states hide the list, and the specific states show the view
 * that {@link #onEmptySpecific}/{@link #onErrorSpecific} give (none here), handed to the
 * {@code on...Shown} hooks.
 */
public class SnsSwipeMultiStateView extends SwipeRefreshLayout implements SnsMultiStateViewContract {

    @Nullable
    private View errorView;

    public SnsSwipeMultiStateView(Context context) {
        super(context);
    }

    public SnsSwipeMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showContent(boolean visible) {
        setRefreshing(false);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The refresh spinner is a child too (with no id); only the content is hidden.
            if (child.getId() != NO_ID) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public void showEmptyGeneric() {
        showContent(false);
        onEmptyShown(null);
    }

    @Override
    public void showEmptySpecific(int id) {
        showContent(false);
        onEmptyShown(onEmptySpecific(id));
    }

    @Override
    public void showErrorGeneric() {
        showContent(false);
        errorView = null;
        onErrorShown(null);
    }

    @Override
    public void showErrorNetwork() {
        showErrorGeneric();
    }

    @Override
    public void showErrorSpecific(int id) {
        showContent(false);
        errorView = onErrorSpecific(id);
        onErrorShown(errorView);
    }

    @Override
    public void showContent() {
        showContent(true);
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Nullable
    @Override
    public View getErrorView() {
        return errorView;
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
}
