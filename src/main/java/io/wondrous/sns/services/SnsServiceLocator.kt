package io.wondrous.sns.services

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

/**
 * Holds the services of the library and its plugins by their class, so that parts that are not
 * built together can find each other.
 */
class SnsServiceLocator {

    private val providers = ConcurrentHashMap<Class<*>, Provider<*>>()

    private val listeners = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<OnServiceAddedListener<*>>>()

    /**
     * Told of a service once it is registered.
     */
    fun interface OnServiceAddedListener<T> {
        fun onServiceAdded(provider: Provider<T>)
    }

    fun <T> registerService(clazz: Class<T>, service: T) {
        registerServiceProvider(clazz) { service }
    }

    /**
     * The service is made on the first request and the same instance is given after that.
     */
    fun <T> registerServiceLazy(clazz: Class<T>, initializer: () -> T) {
        val service by lazy(initializer)
        registerServiceProvider(clazz) { service }
    }

    /**
     * Each request is answered by the provider.
     */
    @Synchronized
    fun <T> registerServiceProvider(clazz: Class<T>, provider: Provider<T>) {
        providers[clazz] = provider
        listeners.remove(clazz)?.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as OnServiceAddedListener<T>).onServiceAdded(provider)
        }
    }

    fun <T> findService(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return (providers[clazz] as Provider<T>?)?.get()
    }

    fun <T> requireService(clazz: Class<T>): T =
        findService(clazz) ?: throw IllegalStateException("No service registered for $clazz")

    /**
     * Calls the listener once the service is registered: at once when it already is.
     */
    @Synchronized
    fun <T> whenServiceAdded(clazz: Class<T>, listener: OnServiceAddedListener<T>) {
        @Suppress("UNCHECKED_CAST")
        val provider = providers[clazz] as Provider<T>?
        if (provider != null) {
            listener.onServiceAdded(provider)
        } else {
            listeners.getOrPut(clazz) { CopyOnWriteArrayList() }.add(listener)
        }
    }
}
