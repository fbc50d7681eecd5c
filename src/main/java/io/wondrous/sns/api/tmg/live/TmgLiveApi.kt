package io.wondrous.sns.api.tmg.live

import io.wondrous.sns.api.tmg.live.internal.LiveApi
import javax.inject.Inject

/** The live area of the TMG API, over its Retrofit service [liveApi]: its calls are the service's. */
class TmgLiveApi @Inject constructor(
    private val liveApi: LiveApi
) : LiveApi by liveApi
