package com.lantabex.ads.plugin

import com.lantabex.ads.mediator.RefreshOverrideHandler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the mounted [AdPlugin]s, in the order they were mounted, and tells of each change.
 */
class PluginsRegistry {

    private val mounted = CopyOnWriteArrayList<AdPlugin>()

    private val changes = PublishSubject.create<PluginsRegistry>()

    fun plugins(): List<AdPlugin> = mounted.toList()

    fun mountPlugin(plugin: AdPlugin) {
        if (mounted.addIfAbsent(plugin)) changes.onNext(this)
    }

    fun unmountPlugin(plugin: AdPlugin) {
        if (mounted.remove(plugin)) changes.onNext(this)
    }

    /**
     * Asks the mounted plugins that override refresh intervals, in mount order: the first interval
     * given wins.
     */
    fun getRefreshOverrides(): RefreshOverrideHandler = RefreshOverrideHandler { response ->
        mounted.filterIsInstance<RefreshOverrideHandler>().firstNotNullOfOrNull { it.overrideRefreshInterval(response) }
    }

    /** Emits this registry after each mount or unmount. */
    fun whenPluginsChanged(): Observable<PluginsRegistry> = changes.hide()

    companion object {
        @JvmStatic
        val singleton: PluginsRegistry = PluginsRegistry()
    }
}
