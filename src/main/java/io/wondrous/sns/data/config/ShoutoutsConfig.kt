package io.wondrous.sns.data.config

/**
 * The length a shoutout's text must have, in characters.
 */
interface ShoutoutsConfig {

    val minCharacterCount: Int

    val maxCharacterCount: Int
}
