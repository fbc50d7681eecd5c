/*
 * Holds a MoPub ViewBinder's layout, text, call-to-action, image and privacy icon ids in final
 * fields, created only through Builder. MobvistaAdRenderer reads these ids.
 */
package com.mopub.nativeads;

import androidx.annotation.NonNull;

import java.util.Map;

public class MobvistaViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;
    public final int mainImageId;
    public final int iconImageId;
    public final int privacyInformationIconImageId;
    @NonNull
    public final Map<String, Integer> extras;

    private MobvistaViewBinder(@NonNull Builder builder) {
        layoutId = builder.mopubViewBinder.layoutId;
        titleId = builder.mopubViewBinder.titleId;
        textId = builder.mopubViewBinder.textId;
        callToActionId = builder.mopubViewBinder.callToActionId;
        mainImageId = builder.mopubViewBinder.mainImageId;
        iconImageId = builder.mopubViewBinder.iconImageId;
        privacyInformationIconImageId = builder.mopubViewBinder.privacyInformationIconImageId;
        // The int ids are copied at build time, but extras is the source binder's own map, so
        // later changes to that map show up here.
        extras = builder.mopubViewBinder.extras;
    }

    public static final class Builder {
        public final ViewBinder mopubViewBinder;

        public Builder(final ViewBinder viewBinder) {
            // Keeps the source binder; each build call makes a new MobvistaViewBinder from the
            // binder's values at that moment.
            mopubViewBinder = viewBinder;
        }

        @NonNull
        public final MobvistaViewBinder build() {
            return new MobvistaViewBinder(this);
        }
    }
}
