package com.obbevio.fragment.tos.observers;

import androidx.annotation.Nullable;

import com.obbevio.fragment.tos.TosAcceptMvp;

import io.reactivex.observers.DisposableObserver;

public class TosRequiredObserver extends DisposableObserver<Boolean> {

    public final TosAcceptMvp.View view;

    @Nullable
    public Boolean accepted;

    public TosRequiredObserver(TosAcceptMvp.View view) {
        this.view = view;
    }

    @Override
    public void onNext(Boolean required) {
        // Remembered so onComplete knows whether the dialog was shown.
        accepted = required;
        if (required) {
            view.showAcceptTos();
        } else {
            view.removeSelf();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed check never blocks the user with the dialog.
        view.removeSelf();
    }

    @Override
    public void onComplete() {
        // This also covers the empty stream, when no check was needed: accepted stays null and
        // removeSelf runs.
        if (!Boolean.TRUE.equals(accepted)) {
            view.removeSelf();
        }
    }
}
