package io.wondrous.sns.api.tmg

/**
 * Where the TMG API lives: the base url of its REST calls and the url of its web socket.
 */
interface TmgApiConfig {

    val tmgApiBaseUrl: String

    val webSocketUrl: String
}
