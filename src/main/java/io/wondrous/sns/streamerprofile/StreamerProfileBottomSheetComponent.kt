/*
 * Declares the injection entry point that fills StreamerProfileBottomSheetDialogFragment's
 * dependencies.
 */
package io.wondrous.sns.streamerprofile

internal interface StreamerProfileBottomSheetComponent {
    fun inject(fragment: StreamerProfileBottomSheetDialogFragment)
}
