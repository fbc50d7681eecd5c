/*
 * Provides property delegates that read a Fragment's arguments by key: argument uses
 * LazyFragmentArgument, and requireArgument uses RequiredLazyFragmentArgument.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment

fun <T> Fragment.argument(key: String): kotlin.properties.ReadOnlyProperty<Fragment, T> =
    LazyFragmentArgument(key)

fun <T> Fragment.requireArgument(key: String): kotlin.properties.ReadOnlyProperty<Fragment, T> =
    RequiredLazyFragmentArgument(key)
