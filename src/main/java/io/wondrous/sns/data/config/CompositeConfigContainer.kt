/*
 * Merges several ConfigContainer sources into one read view, and the order of the iterable sets
 * precedence. Each typed getter asks the first source whose isSet reports the name, or falls back
 * to the caller's default when no source has it. getContainer wraps the nested containers from
 * every matching source in a new composite whose prefix extends this one. Any Callbacks given
 * through setCallbacks is told of each hit or miss. Composites created by getContainer start with
 * no callbacks.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.config.internal.EmptyConfigContainer

class CompositeConfigContainer constructor(
    private val containers: Iterable<ConfigContainer>,
    prefix: String? = null
) : ConfigContainer {

    private var callbacks: ConfigContainer.Callbacks? = null
    /**
     * A non-null prefix gets a trailing dot and null becomes empty, so prefix "a" with name "b"
     * gives "a.b" in miss reports and nested prefixes.
     */
    private val prefix = if (prefix != null) "$prefix." else ""

    constructor(containers: Array<ConfigContainer>, prefix: String? = null) : this(listOf(*containers), prefix)

    /**
     * The first source that reports the name as set wins, even if later sources also set it.
     */
    private fun firstContainer(name: String): ConfigContainer? = containers.firstOrNull { it.isSet(name) }

    override fun getBoolean(name: String, defValue: Boolean): Boolean {
        // Only the chosen source is asked, and it gets defValue to fall back on, so the default
        // can come back while still being reported as a hit.
        firstContainer(name)?.let { container ->
            return container.getBoolean(name, defValue)
                .also { callbacks?.onHit(name, it) }
        }
        callbacks?.onMiss(prefix + name, defValue)
        return defValue
    }

    override fun getContainer(name: String): ConfigContainer {
        // Unlike the typed getters, this gathers nested containers from every source that sets the
        // name, in the same order. For example, prefix "a" and name "b" give a child composite
        // with prefix "a.b".
        return containers.filter { it.isSet(name) }
            .mapNotNull { it.getContainer(name) }
            .let { containers ->
                when {
                    containers.isNotEmpty() -> CompositeConfigContainer(containers, prefix + name)
                        .also { callbacks?.onHit(name, it) }

                    else -> EmptyConfigContainer()
                        .also { callbacks?.onMiss(prefix + name, it) }
                }
            }
    }

    override fun getContainers(name: String): List<ConfigContainer> {
        // The lists from all sources are joined without an isSet check, and an empty result is
        // reported as a miss.
        return containers.flatMap { it.getContainers(name) }
            .also { containers ->
                when {
                    containers.isEmpty() -> callbacks?.onMiss(prefix + name, containers)
                    else -> callbacks?.onHit(name, containers)
                }
            }
    }

    override fun getFloat(name: String, defValue: Float): Float {
        firstContainer(name)?.let { container ->
            return container.getFloat(name, defValue)
                .also { callbacks?.onHit(name, it) }
        }
        callbacks?.onMiss(prefix + name, defValue)
        return defValue
    }

    override fun getInt(name: String, defValue: Int): Int {
        firstContainer(name)?.let { container ->
            return container.getInt(name, defValue)
                .also { callbacks?.onHit(name, it) }
        }
        callbacks?.onMiss(prefix + name, defValue)
        return defValue
    }

    override fun getLong(name: String, defValue: Long): Long {
        firstContainer(name)?.let { container ->
            return container.getLong(name, defValue)
                .also { callbacks?.onHit(name, it) }
        }
        callbacks?.onMiss(prefix + name, defValue)
        return defValue
    }

    override fun getString(name: String, defValue: String?): String? {
        // If the first set source returns null, later sources are not tried, and the default is
        // returned and reported as a miss.
        firstContainer(name)?.let { container ->
            container.getString(name, defValue)?.let { string ->
                callbacks?.onHit(name, string)
                return string
            }
        }
        callbacks?.onMiss(prefix + name, defValue)
        return defValue
    }

    override fun getStringList(name: String, defValue: List<String>): List<String> {
        // As with strings, a null list from the first set source falls through to defValue instead
        // of trying later sources.
        firstContainer(name)?.let { container ->
            container.getStringList(name, defValue)?.let { stringList ->
                callbacks?.onHit(name, stringList)
                return stringList
            }
        }
        callbacks?.onMiss(prefix + name, defValue)
        return defValue
    }

    /**
     * This is true when any single source has the name.
     */
    override fun isSet(name: String): Boolean = containers.any { it.isSet(name) }

    /**
     * Returns this so calls can be chained.
     */
    override fun setCallbacks(callbacks: ConfigContainer.Callbacks): ConfigContainer {
        this.callbacks = callbacks
        return this
    }
}
