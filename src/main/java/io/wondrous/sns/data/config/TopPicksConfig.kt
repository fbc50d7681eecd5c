/*
 * Declares two on/off queries: one for the feature as a whole and one for its marquee.
 */
package io.wondrous.sns.data.config

interface TopPicksConfig {

    fun isEnabled(): Boolean
    fun isMarqueeEnabled(): Boolean

}
