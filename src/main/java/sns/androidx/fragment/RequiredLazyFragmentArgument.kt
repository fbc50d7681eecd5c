/*
 * Property delegate that reads a required value from a Fragment's arguments Bundle on every
 * access; requireArguments throws when no Bundle is set, requireNotNull when the key is missing.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class RequiredLazyFragmentArgument<V : Any>(private val key: String) : ReadOnlyProperty<Fragment, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        val value = thisRef.requireArguments()[key]
        requireNotNull(value) { "Required argument `$key` is missing" }
        return value as V
    }
}
