package io.wondrous.sns.ui;

import javax.inject.Provider;

/**
 * Makes a new overlay content view model on every get(); the view model needs no dependency.
 */
public final class OverlayContentProvider implements Provider<OverlayContentViewModel> {

    @Override
    public OverlayContentViewModel get() {
        return new OverlayContentViewModel();
    }
}
