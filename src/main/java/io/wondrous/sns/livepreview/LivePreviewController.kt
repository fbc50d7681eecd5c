package io.wondrous.sns.livepreview

/**
 * The handle of a live preview that has been added, handed to whoever asked for the preview.
 */
interface LivePreviewController
