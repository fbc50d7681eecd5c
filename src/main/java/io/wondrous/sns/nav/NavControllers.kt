package io.wondrous.sns.nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment

/**
 * The nav controller that hosts this fragment; outside a nav host, one made on this fragment's
 * child fragment manager (for dialog destinations) and kept on its view, so later calls find it.
 */
fun Fragment.findOrInitNavController(): NavController =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        NavHostController(requireContext()).also {
            it.navigatorProvider.addNavigator(DialogFragmentNavigator(requireContext(), childFragmentManager))
            Navigation.setViewNavController(requireView(), it)
        }
    }
