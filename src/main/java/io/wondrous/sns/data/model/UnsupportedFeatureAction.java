/*
 * Maps a text code to the action taken for an unsupported feature, falling back to IGNORE for
 * anything it does not recognise.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Keep;

import com.meetme.util.Strings;

import io.reactivex.annotations.Nullable;

@Keep
public enum UnsupportedFeatureAction {
    IGNORE("ignore"),
    INCOMPATIBLE_STATE_SCREEN("incompatibleStateScreen");

    public final String text;

    UnsupportedFeatureAction(String text) {
        this.text = text;
    }

    /**
     * Matches ignoring case, so "IncompatibleStateScreen" gives INCOMPATIBLE_STATE_SCREEN. Unknown
     * text, and text that Strings.isEmpty reports empty, give IGNORE.
     */
    public static UnsupportedFeatureAction from(@Nullable String text) {
        if (!Strings.isEmpty(text)) {
            for (UnsupportedFeatureAction action : values()) {
                if (action.text.equalsIgnoreCase(text)) {
                    return action;
                }
            }
        }

        return IGNORE;
    }

    public String getText() {
        return text;
    }
}
