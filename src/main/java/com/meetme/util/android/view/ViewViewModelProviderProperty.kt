/*
 * A read-only property delegate for a View that lazily fetches a ViewModel of vmClass from the
 * store owner returned by the lambda. The instance stays cached only while the view is attached,
 * and reading it while detached throws IllegalStateException.
 */
package com.meetme.util.android.view

import android.view.View
import androidx.core.view.doOnDetach
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

private class ViewViewModelProviderProperty<V, VM>(
    private val vmClass: KClass<VM>,
    private val viewModelStoreProvider: () -> ViewModelStoreOwner
) : ReadOnlyProperty<V, VM> where V : View, VM : ViewModel {
    private var cached: VM? = null
    override fun getValue(thisRef: V, property: KProperty<*>): VM {
        check(thisRef.isAttachedToWindow) {
            "ViewModel property ${property.name} can be accessed only while the View is attached."
        }
        val cached = cached
        if (cached != null) {
            return cached
        }
        val vmProvider = ViewModelProvider(viewModelStoreProvider())
        val vm = vmProvider.get(vmClass.java)
        this.cached = vm
        // Drop the cached ViewModel once the view detaches
        thisRef.doOnDetach {
            this.cached = null
        }
        return vm
    }
}
