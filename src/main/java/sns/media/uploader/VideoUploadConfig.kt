package sns.media.uploader

/**
 * The video part of the uploader's config ("videoConfig"). Videos are uploaded as they are, so it
 * holds no setting.
 */
class VideoUploadConfig
