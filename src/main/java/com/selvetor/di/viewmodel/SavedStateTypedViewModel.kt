/*
 * Gets a ViewModel of type T scoped to the receiver. It is built through vmProvider with a
 * SavedStateHandle attached, but only when the store holds none yet.
 */
@file:JvmName("SavedStateTypedViewModelFactoryKt")
@file:JvmMultifileClass

package com.selvetor.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider

inline fun <reified T : ViewModel, O> O.provideViewModel(
    vmProvider: Provider<T>
): T where O : ViewModelStoreOwner, O : SavedStateRegistryOwner =
    ViewModelProvider(this, SavedStateTypedViewModelFactory(vmProvider, this)).get()
