package io.wondrous.sns.challenges

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository

/**
 * What the challenge toasts are built from: the challenges data, the config and the image loader.
 */
class ChallengesDependencies(
    @JvmField val repository: ChallengesRepository,
    @JvmField val config: ConfigRepository,
    @JvmField val imageLoader: ImageLoader
)
