/*
 * Declares the operations a multi-state view offers for switching between empty, error, content
 * and loading states, with generic, network and id-specific variants, plus hooks for when the
 * empty or error view appears and a refresh listener setter.
 */
package io.wondrous.sns.ui.views.multistateview;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface SnsMultiStateViewContract {

    void showEmptyGeneric();
    void showEmptySpecific(int id);

    void showErrorGeneric();
    void showErrorNetwork();
    void showErrorSpecific(int id);

    void showContent();
    void showLoading();

    @Nullable
    View getErrorView();

    void onEmptyShown(View view);

    View onEmptySpecific(int id);

    void onErrorShown(View view);

    View onErrorSpecific(int id);

    void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener);

}
