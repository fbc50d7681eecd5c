/*
 * Switches one screen between content, empty and error layouts inside a swipe-to-refresh
 * container. init inflates a ViewFlipper: child 0 is a default page and child 1 holds the content
 * container. The content view and two StateLayout helpers, one for empty and one for error, all
 * live in that container. Each show method calls showProgress to flip to child 1 and hides the
 * sibling views. It then stops the refresh spinner and reveals one view. A swipe goes through
 * notifyRefresh, which flips back to child 0 unless content is visible, then calls the registered
 * listener.
 */
package io.wondrous.sns.ui.views.multistateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sns.common.ui.R;

import multistate.MultiStateView;
import multistate.StateLayout;

import refresh.RefreshListener;

public class SnsMultiStateView extends FrameLayout implements MultiStateView {

    public RefreshListener refreshListener;
    public ViewFlipper flipper;
    public ViewGroup contentContainer;
    public StateLayout emptyState;
    public StateLayout errorState;
    public LayoutInflater inflater;
    public View contentView;
    public SwipeRefreshLayout refreshLayout;
    public int actionButtonId;

    /**
     * Fallback style attribute and style, used when neither the XML nor the theme supplies the
     * attributes.
     */
    public static final int defaultStyleAttr = R.attr.snsMultiStateViewStyle;
    public static final int defaultStyle = R.style.Sns_MultiStateView;

    public SnsMultiStateView(@NonNull Context context) {
        super(context);

        init(context, null, defaultStyleAttr);
    }

    public SnsMultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, defaultStyleAttr);
    }

    public SnsMultiStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflater = LayoutInflater.from(context);

        // attachToRoot is false so inflate returns the flipper itself; with true it would return
        // this view and the cast would fail.
        flipper = (ViewFlipper) inflater.inflate(R.layout.sns_multi_state_view, this, false);
        contentContainer = flipper.findViewById(R.id.snsMsvContentContainer);

        this.addView(flipper);

        // Values resolve from XML attrs first, then the theme's defStyleAttr, then defaultStyle; a
        // layout that none of them sets reads as 0.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SnsMultiStateView,
                defStyleAttr,
                defaultStyle);

        int content = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvContentLayout, 0);

        int errorGeneric = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvErrorGenericLayout, 0);

        int errorNetwork = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvErrorNetworkLayout, 0);

        int errorSpecific = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvErrorSpecificLayout, 0);

        int emptyGeneric = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvEmptyGenericLayout, 0);

        int emptySpecific = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvEmptySpecificLayout, 0);

        // Without the attribute, the button is looked up by snsMsvActionButtonView.
        actionButtonId = array.getResourceId(R.styleable.SnsMultiStateView_snsMsvActionButtonId, R.id.snsMsvActionButtonView);

        array.recycle();

        // A layout id of 0 means that variant is not set; the show methods treat any id above 0 as
        // present.
        errorState = new StateLayout(this, contentContainer, errorGeneric, errorSpecific);
        emptyState = new StateLayout(this, contentContainer, emptyGeneric, emptySpecific);

        // The content layout id must resolve to a real layout, because setupContent inflates it
        // unconditionally.
        setupContent(content);
        refreshLayout = findViewById(R.id.snsMsvRefreshView);
        refreshLayout.setOnRefreshListener(() -> notifyRefresh());
    }

    private void setupContent(int contentId) {
        // The content starts GONE, so nothing is visible until showContent runs.
        contentView = inflater.inflate(contentId, contentContainer, false);
        contentContainer.addView(contentView);
        contentView.setVisibility(GONE);
    }

    public final void showErrorWithCount() {
        showProgress();
        if (emptyState.stateView != null) {
            emptyState.stateView.setVisibility(GONE);
        }
        contentView.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
        // Example: with no specific error layout the id is 0, so index 0 with the generic layout
        // is shown; with one set, index 1 shows the specific layout.
        if (errorState.specificLayoutId > 0) {
            errorState.showLayout(1, errorState.specificLayoutId);
        } else {
            errorState.showLayout(0, errorState.genericLayoutId);
        }
    }

    public final void showError() {
        showProgress();
        if (emptyState.stateView != null) {
            emptyState.stateView.setVisibility(GONE);
        }
        contentView.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
        // Unlike showErrorWithCount, this always uses the generic layout.
        errorState.showLayout(0, errorState.genericLayoutId);
    }

    /**
     * Call this when the work has completed `AND` you have changes to parts
     * of the view that are needed in calls to either {@link #showEmptyStateWithCount()} or {@link #showErrorWithCount()}
     */
    public final void showContent() {
        showProgress();
        // stateView is null-checked because a StateLayout may not hold a view yet.
        if (errorState.stateView != null) {
            errorState.stateView.setVisibility(GONE);
        }
        if (emptyState.stateView != null) {
            emptyState.stateView.setVisibility(GONE);
        }
        contentView.setVisibility(VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Call this when we have loaded the data, but it resulted in an empty set OR
     * it may have predictably resulted in an empty set like having the filter set at some combo
     * state in a screen with lots of combinations
     */
    public final void showEmptyStateWithCount() {
        showProgress();
        if (errorState.stateView != null) {
            errorState.stateView.setVisibility(GONE);
        }
        contentView.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
        // Same choice as showErrorWithCount: index 1 with the specific layout when its id is above
        // 0, otherwise index 0 with the generic layout.
        if (emptyState.specificLayoutId > 0) {
            emptyState.showLayout(1, emptyState.specificLayoutId);
        } else {
            emptyState.showLayout(0, emptyState.genericLayoutId);
        }
    }

    /**
     * Call this when we have loaded the data, but it resulted in an empty set
     */
    public final void showEmptyState() {
        showProgress();
        if (errorState.stateView != null) {
            errorState.stateView.setVisibility(GONE);
        }
        contentView.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
        // Unlike showEmptyStateWithCount, this always uses the generic layout.
        emptyState.showLayout(0, emptyState.genericLayoutId);
    }

    @Override
    public void setOnRefreshListener(@NonNull RefreshListener listener) {
        refreshListener = listener;
    }

    @Nullable
    public View getErrorView() {
        return errorState.stateView;
    }

    @Override
    @Nullable
    public View getEmptyView() {
        return emptyState.stateView;
    }

    @Override
    public void setActionBtnOnClickListener(@NonNull View.OnClickListener listener) {
        // The button is looked up again on each call across the whole hierarchy; if no view with
        // that id exists yet, the listener is silently dropped.
        View view = findViewById(actionButtonId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public final void notifyRefresh() {
        if (refreshListener != null) {
            // Example: a swipe while the error state shows finds content GONE, so the flipper
            // returns to child 0 before onRefresh; with no listener set, the swipe does nothing
            // here.
            if (contentView.getVisibility() != VISIBLE) {
                showDefaultView();
            }

            refreshListener.onRefresh();
        }
    }

    public final void showDefaultView() {
        flipper.setDisplayedChild(0);
        // Child 0 is shown and the container is hidden, so no state or content view is visible
        // until a show method runs.
        contentContainer.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
    }

    public final void showProgress() {
        // Every show method goes through here, so the container is visible again before a single
        // view inside it is revealed.
        flipper.setDisplayedChild(1);
        contentContainer.setVisibility(VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    public final void setRefreshEnabled(boolean enabled) {
        // Turns the swipe gesture on or off; the programmatic show methods still work when it is
        // off.
        refreshLayout.setEnabled(enabled);
    }

    public final void setRefreshNestedScrollingEnabled(boolean enabled) {
        refreshLayout.setNestedScrollingEnabled(enabled);
    }
}
