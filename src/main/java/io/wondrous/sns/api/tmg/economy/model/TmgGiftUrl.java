package io.wondrous.sns.api.tmg.economy.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;

import javax.inject.Inject;

/**
 * Builds gift asset URLs under the configured base. The base is read on every call, so later
 * config changes apply.
 */
public class TmgGiftUrl {

    public final static String AUDIO_EXTENSION = ".ogg";

    public final TmgEconomyConfig mConfig;

    @Inject
    public TmgGiftUrl(final TmgEconomyConfig config) {
        mConfig = config;
    }

    /**
     * Joins a base part and a link part of a url with a slash.
     *
     * @param baseUrlPart the key part of a path + url to be formatted
     * @param linkUrlPart part we will add
     * @return the formatted url, or null if linkUrlPart is null
     */
    @Nullable
    private String formatUrl(@NonNull String baseUrlPart, @Nullable String linkUrlPart) {
        return linkUrlPart == null ? null : baseUrlPart + "/" + linkUrlPart;
    }

    @Nullable
    public String audioUrl(@Nullable String linkUrlPart) {
        // The extension is appended here. For example, base "cdn" and "boom" give
        // "cdn/audio/boom.ogg".
        return linkUrlPart == null ? null : formatUrl(getBaseUrl() + "audio", linkUrlPart + AUDIO_EXTENSION);
    }

    @Nullable
    public String imageUrl(@Nullable String linkUrlPart, TmgGiftImageSize size) {
        // The pixel size is the folder name: S320 and "g.png" give "<base>/320/g.png".
        return linkUrlPart == null ? null : formatUrl(getBaseUrl() + size.sizeValue(), linkUrlPart);
    }

    @Nullable
    public String lottieUrl(@Nullable String linkUrlPart) {
        return linkUrlPart == null ? null : formatUrl(getBaseUrl() + "lottie", linkUrlPart);
    }

    @Nullable
    public String thumbnailUrl(@Nullable String linkUrlPart, TmgGiftImageSize size) {
        return imageUrl(linkUrlPart, size);
    }

    private String getBaseUrl() {
        return normalizeUrl(mConfig.getGiftBaseUrl());
    }

    private String normalizeUrl(@NonNull String url) {
        // Adds a trailing slash only when it is missing, so the folder name is never glued onto
        // the last base segment.
        return url.endsWith("/") ? url : url + "/";
    }
}
