package com.obbevio.fragment.tos.observers;

import com.obbevio.fragment.tos.TosAcceptMvp;

import io.reactivex.observers.DisposableCompletableObserver;

public class TosDeclineObserver extends DisposableCompletableObserver {

    public final TosAcceptMvp.View view;

    public TosDeclineObserver(TosAcceptMvp.View view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // The account is deleted, so the session is ended.
        view.logout();
    }

    @Override
    public void onError(Throwable e) {
        // A failed delete returns the user to the accept dialog, not to the confirmation.
        view.showFailedToDeleteAccount();
        view.showAcceptTos();
    }
}
