package sns.media.uploader

/**
 * Example: bundle id "abc" becomes tag "bundle_abc".
 */
private fun String.toTagBundleId(): String = "bundle_$this"
