/*
 * Creates a fragment through this manager's fragmentFactory, so any custom factory installed there
 * is used, then attaches the given arguments.
 */
package sns.androidx.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

fun <T : Fragment> FragmentManager.instantiate(context: Context, fragmentClass: KClass<T>, args: Bundle? = null): T {
    val fragment = fragmentFactory.instantiate(context.classLoader, fragmentClass.java.name)
    // Fragment rejects new arguments once it is added and its state is saved, so set them here,
    // before the fragment is attached.
    fragment.arguments = args
    return fragment as T
}
