/*
 * Fragment delegate that lazily fetches a ViewModel from ownerProducer's store. When none exists,
 * it is created by viewModelProducer with a SavedStateHandle from stateRegistryOwner.
 */
@file:JvmName("SavedStateViewModelFactoryKt")

package com.selvetor.di.viewmodel

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

@MainThread
inline fun <reified VM : ViewModel> Fragment.savedStateViewModel(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline stateRegistryOwner: () -> SavedStateRegistryOwner = { this },
    noinline viewModelProducer: () -> VM
): Lazy<VM> {

  // Nothing is resolved until first access, so both owner lambdas run then rather than when the
  // Fragment is constructed.
  return lazy {
    ViewModelProvider(
        ownerProducer(),
        SavedStateViewModelFactory(viewModelProducer, stateRegistryOwner())
    ).get(VM::class.java)
  }
}
