/*
 * Instagram settings; the connect section is their only member.
 */
package io.wondrous.sns.data.config


interface InstagramConfig {

    val connectConfig: InstagramConnectConfig
}
