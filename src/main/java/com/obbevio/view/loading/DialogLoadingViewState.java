package com.obbevio.view.loading;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Loading state of a dialog, which has only a content view and a loading view; the empty and error
 * modes hide both.
 */
public class DialogLoadingViewState extends LoadingViewState {

    public DialogLoadingViewState(View rootView, @IdRes int contentViewId, @IdRes int loadingViewId) {
        super(rootView.findViewById(contentViewId), null, rootView.findViewById(loadingViewId), null);
    }
}
