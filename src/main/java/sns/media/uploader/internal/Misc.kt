/*
 * Declares a constant tag string for this internal package.
 */
package sns.media.uploader.internal

internal const val TAG = "sns-media-uploader"
