package com.selvetor.di.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Utility for obtaining a ViewModel instance for the [viewModelProducer].
 * This allows for lazy refs of ViewModels hosted in a Fragment or Activity which
 * can receive a
 * [SavedStateHandle][androidx.lifecycle.SavedStateHandle].
 *
 * Example usage:
 * ```
 * private val vm: WidgetViewModel by savedStateViewModel { myViewModelFactoryProvider.get() }
 * ```
 */
class SavedStateViewModelFactory<VM : ViewModel>(
    private val viewModelProducer: () -> VM, stateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(stateRegistryOwner, null) {

  override fun <T : ViewModel> create(
      key: String, modelClass: Class<T>, handle: SavedStateHandle
  ): T {
    // The producer runs only when the store has no ViewModel for this key. Later lookups reuse the
    // stored one.
    val viewModel = viewModelProducer()
    setStateHandle(viewModel, handle)
    // Unchecked: the requested class must match what viewModelProducer returns.
    return viewModel as T
  }
}
