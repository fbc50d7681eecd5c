/*
 * Switches a screen among four exclusive modes (content, empty, loading and error) by keeping one
 * view and one optional display spec per mode in sparse arrays keyed by the mode constant. Every
 * show method calls applyState. applyState visits all four modes and asks each mode's spec to show
 * its view if that mode was requested and to hide it otherwise. When a mode has no spec
 * registered, the fade spec is used. Views are supplied by fixed ids under a root view, as direct
 * arguments, or through the Builder.
 */
package com.obbevio.view.loading;

import android.util.SparseArray;
import android.view.View;

import com.obbevio.R;

public class LoadingViewState implements UiMode.ContentLoading {

    public static final UiViewSpec defaultSpec = UiViewSpec.fadeSpec;

    /**
     * states holds the four mode constants from UiMode.ContentLoading, so each array starts with
     * capacity for one entry per mode.
     */
    public final SparseArray<View> views = new SparseArray<>(states.length);

    public final SparseArray<UiSpec<View>> specs = new SparseArray<>(states.length);

    public LoadingViewState(View rootView) {
        this(rootView.findViewById(R.id.contentView),
                rootView.findViewById(R.id.emptyView),
                rootView.findViewById(R.id.loadingView),
                rootView.findViewById(R.id.errorView));
    }

    public LoadingViewState(View contentView, View emptyView, View loadingView, View errorView) {
        this(contentView, null, emptyView, null, loadingView, null, errorView, null);
    }

    public LoadingViewState(
            View contentView, UiSpec<View> contentSpec,
            View emptyView, UiSpec<View> emptySpec,
            View loadingView, UiSpec<View> loadingSpec,
            View errorView, UiSpec<View> errorSpec) {

        // The shorter constructors pass null specs, which are stored as null, so applyState falls
        // back to defaultSpec for those modes.
        register(MODE_CONTENT, contentView, contentSpec);
        register(MODE_CONTENT_EMPTY, emptyView, emptySpec);
        register(MODE_LOADING, loadingView, loadingSpec);
        register(MODE_LOADING_ERROR, errorView, errorSpec);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void register(@Mode int mode, View targetView, UiSpec<View> uiViewUiSpec) {
        views.put(mode, targetView);
        specs.put(mode, uiViewUiSpec);
    }

    public final void applyState(@Mode int mode) {
        // Each mode is visited, so a single call both shows one view and hides the other three.
        // For example, showLoading passes true for the loading view and false for the content,
        // empty and error views. A mode with no registered view passes null to its spec.
        for (int target : states) {
            View targetView = views.get(target);
            UiSpec<View> uiSpec = specs.get(target);
            if (uiSpec == null) {
                uiSpec = defaultSpec;
            }

            uiSpec.show(targetView, target == mode);
        }
    }

    @Override
    public void showContent() {
        applyState(MODE_CONTENT);
    }

    @Override
    public void showContentEmpty() {
        applyState(MODE_CONTENT_EMPTY);
    }

    @Override
    public void showLoading() {
        applyState(MODE_LOADING);
    }

    @Override
    public void showLoadingError() {
        applyState(MODE_LOADING_ERROR);
    }

    public static class Builder {
        public View contentView;
        public View emptyView;
        public View loadingView;
        public View errorView;

        public UiViewSpec contentSpec;
        public UiViewSpec emptySpec;
        public UiViewSpec loadingSpec;
        public UiViewSpec errorSpec;

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            // Clearing the spec makes the new loading view use the default fade spec in build.
            loadingSpec = null;
            return this;
        }

        public LoadingViewState build() {
            return new LoadingViewState(
                    contentView, contentSpec,
                    emptyView, emptySpec,
                    loadingView, loadingSpec,
                    errorView, errorSpec);
        }
    }
}
