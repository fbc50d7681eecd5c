package com.selvetor.di.viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * The factory a module hands to [ViewModelProvider] to make its view model (the components pass a
 * factory typed on that view model).
 */
typealias ViewModelFactory = ViewModelProvider.Factory
