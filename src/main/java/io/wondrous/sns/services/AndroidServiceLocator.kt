package io.wondrous.sns.services

import android.content.Context
import java.util.WeakHashMap

/**
 * The service locator of an app: one per application, made on first use.
 */
object AndroidServiceLocator {

    private val locators = WeakHashMap<Context, SnsServiceLocator>()

    @JvmStatic
    fun from(context: Context): SnsServiceLocator? = requireSnsLocator(context)

    @JvmStatic
    fun requireSnsLocator(context: Context): SnsServiceLocator {
        val app = context.applicationContext ?: context
        synchronized(locators) {
            return locators.getOrPut(app) { SnsServiceLocator() }
        }
    }
}
