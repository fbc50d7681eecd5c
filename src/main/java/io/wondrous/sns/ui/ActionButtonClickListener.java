package io.wondrous.sns.ui;

import android.view.View;

public final class ActionButtonClickListener implements View.OnClickListener {

    public final int kind;

    public final FansFragment fragment;

    @Override
    public final void onClick(View v) {
        FansFragment fragment = this.fragment;
        // Every kind calls retry; kind only records which state installed the listener.
        switch (this.kind) {
            case 0:
                fragment.multiStateView.retry();
                return;
            case 1:
                fragment.multiStateView.retry();
                return;
            case 2:
                fragment.multiStateView.retry();
                return;
            default:
                fragment.multiStateView.retry();
                return;
        }
    }

    public ActionButtonClickListener(FansFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
