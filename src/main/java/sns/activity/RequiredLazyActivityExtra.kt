/*
 * Property delegate that reads a required value from the host Activity's Intent extras on every
 * access, throwing IllegalArgumentException when the key is absent or null.
 */
package sns.activity

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class RequiredLazyActivityExtra<out V>(
    private val key: String
) : ReadOnlyProperty<Activity, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        val extras = thisRef.intent.extras
        val value = extras?.get(key)
        requireNotNull(value) { "Required Intent extra `$key` is missing" }
        // The cast is unchecked, so a wrong type fails only where the caller uses the value.
        return value as V
    }
}
