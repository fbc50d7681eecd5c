package com.obbevio.giphy;

import android.text.TextUtils;

import com.obbevio.giphy.api.model.GiphyImageParameters;

/**
 * Picks the rendition of a gif to show.
 */
public class GiphyUrlSelector {

    /**
     * A rendition counts when it has a gif URL.
     */
    public static boolean isValid(GiphyImageParameters parameters) {
        return parameters != null && !TextUtils.isEmpty(parameters.mUrl);
    }

    /**
     * Whether candidate beats current: it must fit maxContentSize bytes, and of two fitting ones the
     * one whose width lies closer to size wins.
     */
    public static boolean isBetterMatch(GiphyImageParameters current, GiphyImageParameters candidate,
            int size, int maxContentSize) {
        if (candidate.mSize > maxContentSize) {
            return false;
        }
        if (current == null) {
            return true;
        }
        return Math.abs(candidate.mWidth - size) < Math.abs(current.mWidth - size);
    }
}
