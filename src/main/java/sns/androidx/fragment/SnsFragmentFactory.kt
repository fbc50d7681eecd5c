package sns.androidx.fragment

import androidx.fragment.app.Fragment

/**
 * Makes a fragment of the given class, or returns null when this factory doesn't make that class.
 */
interface SnsFragmentFactory {

    fun <T : Fragment> instantiate(clazz: Class<T>): T?
}
