package io.wondrous.sns.data.model.media

/**
 * The urls of an upload in parts. Its fields come with the code that reads them; none does yet.
 */
class UploadMultipartResponse
