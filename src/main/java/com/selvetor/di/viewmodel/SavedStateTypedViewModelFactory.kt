@file:JvmName("SavedStateTypedViewModelFactoryKt")

package com.selvetor.di.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider

/**
 * [ViewModelProvider.Factory][androidx.lifecycle.ViewModelProvider.Factory]
 * that obtains the ViewModel from the given [Provider] while being typed on the specific ViewModel,
 * and attaches the [SavedStateHandle] to it.
 */
class SavedStateTypedViewModelFactory<VM : ViewModel>(
    private val provider: Provider<VM>, stateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(stateRegistryOwner, null) {

  override fun <T : ViewModel> create(
      key: String, modelClass: Class<T>, handle: SavedStateHandle
  ): T {
    // Each call takes a fresh instance. ViewModelProvider stores it per key, so this runs once per
    // key.
    val vm = provider.get()
    // The handle is attached before the instance is handed back.
    setStateHandle(vm, handle)
    // Unchecked: the requested class must be VM, as provideViewModel ensures through reified T.
    return vm as T
  }
}
