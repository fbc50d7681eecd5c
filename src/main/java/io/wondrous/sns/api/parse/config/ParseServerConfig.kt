/*
 * Holds the Parse server address, live query server address and application id as read-only
 * strings.
 */
package io.wondrous.sns.api.parse.config

interface ParseServerConfig {

    val parseServer: String

    val liveQueryServer: String

    val appId: String
}
