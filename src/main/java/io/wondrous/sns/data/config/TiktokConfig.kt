/*
 * Wraps the TikTok connect settings, which are its only member.
 */
package io.wondrous.sns.data.config


interface TiktokConfig {

    val connectConfig: TiktokConnectConfig
}
