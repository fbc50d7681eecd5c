/*
 * Reads the streamer-profile settings from a ConfigContainer through four private experiment keys
 * under live.streamerProfile. Three of them are boolean flags that default to OFF, and one is an
 * integer threshold that defaults to 0.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.StreamerProfileConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Decides whether tapping a photo opens the gallery.
 */
private val OPEN_GALLERY_FROM_STREAMER_PROFILE_ENABLED =
    booleanExperimentOf("live.streamerProfile.tapPhotoToOpenGallery", BooleanVariant.OFF)
private val STREAMER_PROFILE_MEDIA_UPLOAD_ENABLED =
    booleanExperimentOf("live.streamerProfile.media.uploadEnabled", BooleanVariant.OFF)

private val HOST_APP_PROFILE_FROM_STREAMER_PROFILE_ENABLED =
    booleanExperimentOf("live.streamerProfile.hostAppProfileEnabled", BooleanVariant.OFF)

/**
 * The default of 0 sets no minimum viewer experience.
 */
private val STREAMER_PROFILE_MIN_VIEWER_EXP_TO_SHOW =
    integerExperimentOf("live.streamerProfile.minViewerExperiencePointsShow", 0)

/**
 * Each call runs every lookup again and returns a new StreamerProfileConfig that follows the
 * container's current values.
 */
fun ConfigContainer.streamerProfileConfig(): StreamerProfileConfig =
    StreamerProfileConfig(
        mediaUploadEnabled = STREAMER_PROFILE_MEDIA_UPLOAD_ENABLED.isOn(this),
        openPhotoGalleryEnabled = OPEN_GALLERY_FROM_STREAMER_PROFILE_ENABLED.isOn(this),
        hostAppProfileEnabled = HOST_APP_PROFILE_FROM_STREAMER_PROFILE_ENABLED.isOn(this),
        minViewerExperiencePointsShow = STREAMER_PROFILE_MIN_VIEWER_EXP_TO_SHOW.getValue(this)
    )
