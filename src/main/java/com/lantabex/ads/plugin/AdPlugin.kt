package com.lantabex.ads.plugin

/**
 * Anything the host mounts in the [PluginsRegistry] for the ads code to find by its type.
 */
interface AdPlugin
