package io.wondrous.sns.data.model.media

/**
 * The progress of an upload in parts, from 0.0 to 1.0; [eTags] of every part, in order, once all
 * are sent.
 */
data class UploadMultiPartProgress(val progress: Double, val eTags: List<String>?)
