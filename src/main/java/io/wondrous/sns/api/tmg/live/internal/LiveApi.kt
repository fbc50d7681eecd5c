package io.wondrous.sns.api.tmg.live.internal

/** The Retrofit service of the live area, wrapped by [io.wondrous.sns.api.tmg.live.TmgLiveApi]. */
interface LiveApi
