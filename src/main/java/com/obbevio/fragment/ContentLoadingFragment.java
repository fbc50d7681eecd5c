package com.obbevio.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;

/**
 * Base fragment that shows one of three things in the same place: a loading spinner, a retry
 * button, or the content view that subclasses build in onCreateContentView. The retry button asks
 * the subclass to refresh.
 */
public abstract class ContentLoadingFragment extends TaggedAuthFragment {

    public enum Mode {
        SHOW_LOADING,
        SHOW_RETRY,
        SHOW_CONTENT
    }

    public Mode mode = Mode.SHOW_LOADING;

    @Nullable public View contentView;
    @Nullable public View loadingView;
    @Nullable public View retryView;

    public ContentLoadingFragment() {
    }

    public ContentLoadingFragment(String customName) {
        super(customName);
    }

    @NonNull
    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    /**
     * The view shown while loading; a spinner unless a subclass shows a placeholder of its own.
     */
    public View onCreateLoadingView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentView = onCreateContentView(inflater, root, savedInstanceState);
        root.addView(contentView);
        // The stub a list shows when it has no rows (android.R.id.empty); its layout is set by the
        // subclass that uses it.
        ViewStub emptyView = new ViewStub(inflater.getContext());
        emptyView.setId(android.R.id.empty);
        root.addView(emptyView);

        FrameLayout.LayoutParams centered = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = onCreateLoadingView(inflater, root, savedInstanceState);
        root.addView(loadingView, centered);

        Button retryButton = new Button(inflater.getContext());
        retryButton.setText(R.string.retry);
        retryButton.setOnClickListener(v -> {
            setMode(Mode.SHOW_LOADING);
            refresh();
        });
        retryView = retryButton;
        root.addView(retryView, new FrameLayout.LayoutParams(centered));

        applyMode();
        return root;
    }

    @Override
    public void onDestroyView() {
        contentView = null;
        loadingView = null;
        retryView = null;
        super.onDestroyView();
    }

    /**
     * Remembered while there is no view, so the view shows the last mode set once it is created.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        applyMode();
    }

    public Mode getMode() {
        return mode;
    }

    public void applyMode() {
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(mode == Mode.SHOW_CONTENT ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(mode == Mode.SHOW_LOADING ? View.VISIBLE : View.GONE);
        retryView.setVisibility(mode == Mode.SHOW_RETRY ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the content; the retry button calls it. Subclasses that load data override it.
     */
    public void refresh() {
    }
}
