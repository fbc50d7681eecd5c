package io.wondrous.sns.api.tmg.media

/**
 * Uploads media files straight to the URLs the media service hands out, so it needs no Retrofit;
 * no caller in the build asks it for an upload yet.
 */
interface TmgMediaUploadApi
