package com.meetme.util.androidx.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner

/**
 * The view model of [clazz] shared with other fragments: held by the nearest enclosing fragment
 * (this one included) that is a [SharedViewModelOwner] listing [clazz], otherwise by the activity.
 */
fun <VM : ViewModel> Fragment.sharedViewModel(clazz: Class<VM>, factory: ViewModelProvider.Factory): VM {
    var fragment: Fragment? = this
    var owner: ViewModelStoreOwner? = null
    while (fragment != null && owner == null) {
        if (fragment is SharedViewModelOwner && clazz in fragment.sharedViewModels()) {
            owner = fragment
        }
        fragment = fragment.parentFragment
    }
    return ViewModelProvider(owner ?: requireActivity(), factory).get(clazz)
}

/**
 * Lazily gets the shared view model of [VM] (see [sharedViewModel]).
 */
inline fun <reified VM : ViewModel> Fragment.sharedViewModels(noinline factory: () -> ViewModelProvider.Factory): Lazy<VM> =
    lazy { sharedViewModel(VM::class.java, factory()) }
