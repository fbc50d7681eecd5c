package com.obbevio.fragment.tos.observers;

import com.obbevio.fragment.tos.TosAcceptMvp;

import io.reactivex.observers.DisposableCompletableObserver;

public class TosAcceptObserver extends DisposableCompletableObserver {

    public final TosAcceptMvp.View view;

    public TosAcceptObserver(TosAcceptMvp.View view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // The server accepted the terms, so no dialog is needed.
        view.removeSelf();
    }

    @Override
    public void onError(Throwable e) {
        // After a failure the user is told and shown the accept dialog again.
        view.showFailedToAcceptTerms();
        view.showAcceptTos();
    }
}
