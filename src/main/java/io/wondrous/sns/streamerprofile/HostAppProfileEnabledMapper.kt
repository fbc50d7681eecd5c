package io.wondrous.sns.streamerprofile

/**
 * Yields true only when both enabled and show are true.
 */
private object HostAppProfileEnabledMapper : (Boolean, Boolean) -> Boolean {

    override operator fun invoke(enabled: Boolean, show: Boolean) = enabled && show
}
