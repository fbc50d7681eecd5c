/*
 * A property delegate that reads its value from the fragment's arguments on every access, without
 * caching.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class LazyFragmentArgument<V>(
    private val key: String
) : kotlin.properties.ReadOnlyProperty<Fragment, V> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        // Returns null when there are no arguments or the key is missing.
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.get(key) as V
    }
}
