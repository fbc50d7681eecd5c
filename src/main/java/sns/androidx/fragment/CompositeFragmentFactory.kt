/*
 * Builds fragments by asking each SnsFragmentFactory in collection order and returning the first
 * non-null result; if every factory returns null, the platform FragmentFactory creates the
 * fragment by reflection.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class CompositeFragmentFactory(private val factories: Collection<SnsFragmentFactory>) : FragmentFactory() {

    companion object {

        @JvmStatic
        fun of(vararg factories: SnsFragmentFactory): CompositeFragmentFactory {
            return CompositeFragmentFactory(factories.asList())
        }
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The class is loaded inside the loop, once for each factory tried, and the first factory
        // to answer wins even if a later one could build the same class.
        factories.forEach { factory ->
            val fragment = factory.instantiate(loadFragmentClass(classLoader, className))
            if (fragment != null) return fragment
        }

        return super.instantiate(classLoader, className)
    }
}
