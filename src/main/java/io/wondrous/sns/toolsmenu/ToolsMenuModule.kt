/*
 * Reads the tools menu's title, tracking flag and item list from the fragment arguments, and
 * supplies its theme and fragment-scoped view model.
 */
package io.wondrous.sns.toolsmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

import javax.inject.Named

import kotlin.jvm.JvmStatic

import sns.core.R

/**
 * Provides the tools menu's dependencies.
 */
internal object ToolsMenuModule {
    @JvmStatic
    fun providesSnsTheme(): SnsTheme = SnsFeatureTheme(R.attr.snsToolsMenuTheme, R.style.Sns_ToolsMenu)

    @Named("tools-menu-title")
    @JvmStatic
    fun providesTitle(fragment: Fragment): String? {
        // requireArguments throws if the fragment has no arguments; a missing title key yields
        // null.
        return fragment.requireArguments().getString("arguments:title")
    }

    @Named("tools-menu-suppress-tracking")
    @JvmStatic
    fun providesSuppressTracking(fragment: Fragment): Boolean {
        // A missing key reads as false.
        return fragment.requireArguments().getBoolean("arguments:suppress_tracking")
    }

    @JvmStatic
    fun providesToolsMenuItems(fragment: Fragment): List<ToolsMenuItemType> {
        // Unchecked cast: only List is checked, not the element type, so the arguments must hold
        // that list under this key.
        @Suppress("UNCHECKED_CAST")
        return fragment.requireArguments().getSerializable("arguments:items") as List<ToolsMenuItemType>
    }

    @ViewModel
    @JvmStatic
    fun providesToolsMenuViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): ToolsMenuViewModel {
        // Returns the fragment's existing view model, creating it through the factory only on
        // first request.
        return ViewModelProvider(fragment, factory).get(ToolsMenuViewModel::class.java)
    }
}
