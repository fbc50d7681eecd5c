package com.obbevio.fragment;

import com.obbevio.view.loading.LoadingViewState;
import com.obbevio.view.loading.UiMode;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;

/**
 * A signed-in fragment that is the view of its own presenter. The presenter is made by
 * createPresenter once the view exists, attached then, and detached when the view goes.
 */
public abstract class TaggedMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends TaggedAuthFragment
        implements BaseMvpDelegateCallback<V, P>, MvpView, UiMode.ContentLoading {

    @Nullable public P presenter;

    /**
     * Switches between the view's contentView, emptyView, loadingView and errorView; set once the
     * view exists.
     */
    @Nullable public LoadingViewState loadingViewState;

    @NonNull
    @Override
    public abstract P createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingViewState = new LoadingViewState(view);
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView(getMvpView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView(shouldInstanceBeRetained());
        }
    }

    @Override
    public void showContent() {
        if (loadingViewState != null) {
            loadingViewState.showContent();
        }
    }

    @Override
    public void showContentEmpty() {
        if (loadingViewState != null) {
            loadingViewState.showContentEmpty();
        }
    }

    @Override
    public void showLoading() {
        if (loadingViewState != null) {
            loadingViewState.showLoading();
        }
    }

    @Override
    public void showLoadingError() {
        if (loadingViewState != null) {
            loadingViewState.showLoadingError();
        }
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    /**
     * The presenter outlives the view only when the instance is retained across a configuration
     * change.
     */
    @Override
    public boolean shouldInstanceBeRetained() {
        FragmentActivity activity = getActivity();
        return getRetainInstance() && activity != null && activity.isChangingConfigurations();
    }
}
