/*
 * Exposes the injected TaggedPhotoNavigator as the SNS photo navigator, so this extension returns
 * the app's own navigator when asked for one.
 */
package com.obbevio.sns.plugin

import com.obbevio.sns.navigation.TaggedPhotoNavigator

import io.wondrous.sns.photo.SnsPhotoNavigator
import io.wondrous.sns.photo.SnsPhotoNavigatorExtension

import javax.inject.Inject

class TaggedPhotoNavigatorExtension @Inject constructor(
    private val navigator: TaggedPhotoNavigator
) : SnsPhotoNavigatorExtension() {

    override fun navigator(): SnsPhotoNavigator = navigator
}
