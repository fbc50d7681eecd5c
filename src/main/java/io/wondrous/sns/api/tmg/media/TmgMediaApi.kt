package io.wondrous.sns.api.tmg.media

/**
 * The TMG media service, made by Retrofit from the API library's client; no caller in the build
 * asks it for an endpoint yet.
 */
interface TmgMediaApi
