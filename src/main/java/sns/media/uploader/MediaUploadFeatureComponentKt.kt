/*
 * Gets the MediaUploadComponent registered with the SNS service locator for this context, through
 * requireSnsLocator and then requireService.
 */
@file:JvmName("MediaUploadFeatureComponentKt")

package sns.media.uploader

import android.content.Context
import io.wondrous.sns.services.AndroidServiceLocator

fun Context.requireComponent(): MediaUploadComponent =
    AndroidServiceLocator
        .requireSnsLocator(this)
        .requireService(MediaUploadComponent::class.java)
