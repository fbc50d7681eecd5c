/*
 * Builds fragments through injected providers, looked up by exact fragment class.
 */
package sns.dagger.fragment

import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Provider
import sns.androidx.fragment.SnsFragmentFactory

class SnsDaggerFragmentFactory @Inject constructor(
    private val providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : SnsFragmentFactory {

    /**
     * An unregistered class yields null; the provider's result is cast to T unchecked.
     */
    override fun <T : Fragment> instantiate(clazz: Class<T>): T? = providers[clazz]?.get() as T?
}
