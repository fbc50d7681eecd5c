/*
 * Merges several SnsFragmentFactory instances into one: it asks them in collection order and
 * returns the first non-null fragment, or null when none of them builds the class.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment

class SnsFragmentCompositeFactory(private val factories: Collection<SnsFragmentFactory>) : SnsFragmentFactory {

    override fun <T : Fragment> instantiate(clazz: Class<T>): T? {
        factories.forEach { factory ->
            val fragment = factory.instantiate(clazz)
            if (fragment != null) return fragment
        }

        return null
    }
}
