/*
 * Click listener for the action button of the FansFragment multi-state view; it asks that view to
 * refresh. ViewModelObserver installs it with kind 0, 1 or 2 for the empty, error and
 * no-connection states. ActionConsumer installs it with kind 3, which reaches the default branch.
 */
package io.wondrous.sns.ui;

import android.view.View;

public final class ActionButtonClickListener implements View.OnClickListener {

    public final int kind;

    public final FansFragment fragment;

    @Override
    public final void onClick(View v) {
        FansFragment fragment = this.fragment;
        // Every kind asks for a refresh; kind only records which state installed the listener.
        switch (this.kind) {
            case 0:
                fragment.multiStateView.notifyRefresh();
                return;
            case 1:
                fragment.multiStateView.notifyRefresh();
                return;
            case 2:
                fragment.multiStateView.notifyRefresh();
                return;
            default:
                fragment.multiStateView.notifyRefresh();
                return;
        }
    }

    public ActionButtonClickListener(FansFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
