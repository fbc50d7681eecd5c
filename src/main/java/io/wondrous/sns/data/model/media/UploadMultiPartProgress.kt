package io.wondrous.sns.data.model.media

/**
 * The progress of an upload in parts. Its fields come with the code that reads them; none does yet.
 */
class UploadMultiPartProgress
