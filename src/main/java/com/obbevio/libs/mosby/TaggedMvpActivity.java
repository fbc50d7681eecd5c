package com.obbevio.libs.mosby;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;

/**
 * An activity with a presenter, on androidx: mosby's own MvpActivity extends the support
 * library's AppCompatActivity. The presenter is made and given the view in onCreate and lets go
 * of it in onDestroy.
 */
public abstract class TaggedMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity
        implements BaseMvpDelegateCallback<V, P>, MvpView {

    @Nullable public P presenter;

    public boolean retainInstance;

    @NonNull
    @Override
    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView(getMvpView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(shouldInstanceBeRetained());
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
        return retainInstance;
    }

    @Override
    public void setRetainInstance(boolean retainInstance) {
        this.retainInstance = retainInstance;
    }

    /**
     * The presenter outlives the view only when it is kept across a configuration change.
     */
    @Override
    public boolean shouldInstanceBeRetained() {
        return retainInstance && isChangingConfigurations();
    }
}
