package com.obbevio.live.mvp;

/**
 * A view that shows a loading state while its presenter waits for data.
 */
public interface LoadingMvpView {
    void showLoading();

    void hideLoading();
}
