package com.selvetor.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private val stateHandles = SavedStateHandleDelegateProperty()

/**
 * The handle that a saved-state factory attached to this ViewModel; null for one built otherwise.
 */
var ViewModel.savedStateHandle: SavedStateHandle? by stateHandles

/**
 * Attaches [handle] to [viewModel], for its [savedState] properties.
 */
fun setStateHandle(viewModel: ViewModel, handle: SavedStateHandle) {
    viewModel.savedStateHandle = handle
}

/**
 * A ViewModel property kept in its saved state under the property's name; [default] until set.
 */
fun <T> savedState(default: T): ReadWriteProperty<ViewModel, T> = object : ReadWriteProperty<ViewModel, T> {
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): T {
        val handle = thisRef.savedStateHandle
        @Suppress("UNCHECKED_CAST")
        return if (handle != null && handle.contains(property.name)) handle.get<T>(property.name) as T else default
    }

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
        thisRef.savedStateHandle?.set(property.name, value)
    }
}

/**
 * A nullable [savedState] property, null until set.
 */
fun <T> nullableSavedState(): ReadWriteProperty<ViewModel, T?> = savedState(null)
