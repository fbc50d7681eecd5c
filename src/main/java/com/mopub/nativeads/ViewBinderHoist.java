package com.mopub.nativeads;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * A class that exposes the view ids held by a {@link ViewBinder}.
 */

public class ViewBinderHoist {
    @NonNull
    public final ViewBinder viewBinder;

    /**
     * Getters read the binder on each call; nothing is copied or cached here.
     */
    public ViewBinderHoist(@NonNull final ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public int getCallToActionId() {
        return viewBinder.d;
    }

    /**
     * Returns the binder's own map, so changes made through it are seen by the binder.
     */
    public Map<String, Integer> getExtras() {
        return viewBinder.h;
    }

    public int getIconImageId() {
        return viewBinder.f;
    }

    public int getLayoutId() {
        return viewBinder.a;
    }

    public int getMainImageId() {
        return viewBinder.e;
    }

    public int getPrivacyInformationIconImageId() {
        return viewBinder.g;
    }

    public int getTextId() {
        return viewBinder.c;
    }

    public int getTitleId() {
        return viewBinder.b;
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }
}
