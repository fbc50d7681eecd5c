package com.meetme.util.android

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/** The child view with [id], looked up on first read and kept. */
fun <T : View> View.viewId(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

/** The view with [id] in the holder's item view, looked up on first read and kept. */
fun <T : View> RecyclerView.ViewHolder.viewId(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<T>(id) }

/**
 * The view with [id] in the fragment's current view, looked up on each read, since the fragment's
 * view is made again after it is destroyed.
 */
fun <T : View> Fragment.viewId(@IdRes id: Int): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.requireView().findViewById<T>(id) }
