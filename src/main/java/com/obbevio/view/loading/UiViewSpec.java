package com.obbevio.view.loading;

import android.view.View;

import helper.internal.ui.spec.VisibilitySpecs;

/**
 * fadeSpec is what LoadingViewState falls back to when a mode has no spec.
 */
public interface UiViewSpec extends UiSpec<View> {

    /**
     * {@link UiSpec} instance that changes the visibility of the target {@link View} with a fade.
     */
    UiViewSpec fadeSpec = VisibilitySpecs::fade;

    /**
     * {@link UiSpec} instance that changes the visibility of the {@link View} without a transition.
     */
    UiViewSpec instantSpec = VisibilitySpecs::instant;
}
