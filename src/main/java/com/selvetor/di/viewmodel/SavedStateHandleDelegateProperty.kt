/*
 * Property delegate that keeps one SavedStateHandle per ViewModel in a WeakHashMap, so one
 * instance can serve many ViewModels. An unset ViewModel reads null, and its entry can go once it
 * is collected.
 */
package com.selvetor.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandleDelegateProperty : ReadWriteProperty<ViewModel, SavedStateHandle?> {

    private val handles = WeakHashMap<ViewModel, SavedStateHandle?>()

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): SavedStateHandle? {
        return handles[thisRef]
    }

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: SavedStateHandle?) {
        handles[thisRef] = value
    }
}
