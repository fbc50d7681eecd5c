package io.wondrous.sns.data.exception

/**
 * Error: maintenance.
 */
class SnsMaintenanceException @JvmOverloads constructor(message: String? = null) : SnsException(message)
