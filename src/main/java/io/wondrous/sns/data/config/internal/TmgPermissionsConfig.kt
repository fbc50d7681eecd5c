/*
 * Exposes notification-permission settings read from the ConfigContainer: the interval for asking
 * again, converted to milliseconds, and whether the rationale is enabled.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.PermissionsConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

import java.util.concurrent.TimeUnit

class TmgPermissionsConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : PermissionsConfig {

    companion object {
        /**
         * The fallback is one day in seconds, TimeUnit.DAYS.toSeconds(1) = 86400, narrowed to Int.
         */
        val INTERVAL_NOTIFICATION_PERMISSION_SECONDS =
            integerExperimentOf("permissions.notification.nagIntervalSec", TimeUnit.DAYS.toSeconds(1).toInt())

        val NOTIFICATION_RATIONALE_ENABLED =
            booleanExperimentOf("permissions.notification.rationale.enabled", BooleanVariant.OFF)
    }

    /**
     * The value is widened to Long before conversion so the millisecond result is not bound by
     * Int. For example, 86400 seconds becomes 86,400,000 ms.
     */
    override val nagIntervalNotificationPermissionMs: Long
        get() = TimeUnit.SECONDS.toMillis(
            INTERVAL_NOTIFICATION_PERMISSION_SECONDS.getValue(config).toLong()
        )

    override val notificationRationaleEnabled: Boolean
        get() = NOTIFICATION_RATIONALE_ENABLED.isOn(config)
}
