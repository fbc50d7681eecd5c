/*
 * Gives read access to the layout, view IDs and extras held by a wrapped ViewBinder. Each getter
 * reads the binder's field on every call, so the getters reflect the binder's current values.
 */
package com.mopub.nativeads;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * A class that exposes the view ids held by a {@link ViewBinder}.
 */

public class ViewBinderHoist {
    @NonNull
    public final ViewBinder viewBinder;

    public ViewBinderHoist(@NonNull final ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public int getCallToActionId() {
        return viewBinder.callToActionId;
    }

    /**
     * Returns the binder's own extras map, not a copy, so changes through it are shared with the
     * binder.
     */
    public Map<String, Integer> getExtras() {
        return viewBinder.extras;
    }

    public int getIconImageId() {
        return viewBinder.iconImageId;
    }

    public int getLayoutId() {
        return viewBinder.layoutId;
    }

    public int getMainImageId() {
        return viewBinder.mainImageId;
    }

    public int getPrivacyInformationIconImageId() {
        return viewBinder.privacyInformationIconImageId;
    }

    public int getTextId() {
        return viewBinder.textId;
    }

    public int getTitleId() {
        return viewBinder.titleId;
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }
}
