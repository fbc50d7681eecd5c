package com.obbevio.sns.navigation

import io.wondrous.sns.photo.SnsPhotoNavigator

import javax.inject.Inject

/**
 * The app's photo navigator that the SNS library gets through TaggedPhotoNavigatorExtension.
 */
class TaggedPhotoNavigator @Inject constructor() : SnsPhotoNavigator
