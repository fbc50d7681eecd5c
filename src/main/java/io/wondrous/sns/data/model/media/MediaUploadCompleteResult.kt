package io.wondrous.sns.data.model.media

/**
 * The answer to a completed media upload. Its fields come with the code that reads them; none does yet.
 */
class MediaUploadCompleteResult
