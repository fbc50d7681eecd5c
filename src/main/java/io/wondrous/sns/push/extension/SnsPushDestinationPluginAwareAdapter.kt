package io.wondrous.sns.push.extension

import android.content.Context
import io.wondrous.sns.push.router.SnsPushDestination
import io.wondrous.sns.push.router.SnsPushDestinationAdapter
import sns.plugins.requirePluginRegistry

/**
 * Makes destinations through the registered plugins that are destination adapters themselves, in
 * registry order; null when none knows the name.
 */
internal class SnsPushDestinationPluginAwareAdapter(
    private val context: Context
) : SnsPushDestinationAdapter {

    override fun createDestination(destination: String): SnsPushDestination? =
        adapters.asSequence().mapNotNull { it.createDestination(destination) }.firstOrNull()

    /**
     * A getter, so the plugin registry is queried again on every call and plugins added later are
     * picked up.
     */
    private val adapters: List<SnsPushDestinationAdapter>
        get() = context.requirePluginRegistry().plugins().filterIsInstance<SnsPushDestinationAdapter>()
}
