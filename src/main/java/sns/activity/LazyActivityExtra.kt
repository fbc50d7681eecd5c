/*
 * Property delegate that reads key from the activity's intent extras on every access, without
 * caching; missing extras or a missing key yield null.
 */
package sns.activity

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyActivityExtra<V>(private val key: String) : ReadOnlyProperty<Activity, V> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        return thisRef.intent.extras?.get(key) as V
    }
}
