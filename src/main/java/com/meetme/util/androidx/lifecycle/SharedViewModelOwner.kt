package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.ViewModel

/**
 * A fragment that holds the view models of the listed classes for the fragments inside it.
 */
interface SharedViewModelOwner {
    fun sharedViewModels(): List<Class<out ViewModel>>
}
