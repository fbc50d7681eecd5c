package com.meetme.util.androidx.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ActivityUtils

/**
 * Extension to treat if-statements with contains syntax.
 */
public operator fun FragmentManager.contains(id: Int): Boolean {
    return findFragmentById(id) != null
}

/**
 * Extension to treat if-statements with contains syntax.
 */
public operator fun FragmentManager.contains(tag: String): Boolean {
    return findFragmentByTag(tag) != null
}

/**
 * Instantiate a fragment without the need to perform the type cast.
 *
 * For example:
 * ```
 * val fragment = factory.create(context, MyFragment::class.java)
 * ```
 */
public inline fun <T : Fragment> FragmentFactory.create(context: Context, clazz: Class<T>): T {
    // The cast matches the instantiated type because the class name is taken from clazz.
    return instantiate(context.classLoader, clazz.name) as T
}

/**
 * Either return the [FragmentManager] for this [View], or `null` if none can be found.
 */
public fun View.findFragmentManager(): FragmentManager? {
    // Any failure, including a failed cast, becomes null.
    return runCatching { requireFragmentManager() }.getOrNull()
}

/**
 * Get the [FragmentManager] for this [View]: the child manager of the containing fragment,
 * otherwise the manager of the containing activity.
 *
 * An exception will be thrown rather than silently fail.
 */
public fun View.requireFragmentManager(): FragmentManager {
    // The containing fragment's child manager comes first. If that throws, the activity's manager
    // is used. A non-FragmentActivity fails the cast, and getOrThrow rethrows that failure.
    return runCatching {
        // findFragment throws when the view is not inside a fragment's view, which leads to the
        // activity fallback.
        findFragment<Fragment>().childFragmentManager
    }.recoverCatching {
        (ActivityUtils.findActivity(context) as FragmentActivity).supportFragmentManager
    }.getOrThrow()
}

/**
 * Get or find an existing fragment and add it using the [FragmentManager] of the current activity
 * if it's not already added.
 */
public inline fun <T : Fragment> FragmentActivity.findOrAdd(
    tag: String,
    @IdRes containerId: Int,
    creator: () -> T
): T {
    val fm = supportFragmentManager
    // T is not reified, so this cast only checks for Fragment. A fragment of another type under
    // this tag fails with ClassCastException where the caller uses it as T.
    var result = fm.findFragmentByTag(tag) as T?
    if (result == null) {
        result = creator()
        FragmentUtils.addFragmentWithTag(fm, tag, result, containerId)
    }
    return result
}

/**
 * Get or find an existing fragment and add it using the [FragmentManager] of the current activity
 * if it's not already added.
 */
public inline fun <T : Fragment> FragmentActivity.findOrAdd(@IdRes containerId: Int,
                                                           creator: () -> T): T {
    val fm = supportFragmentManager
    var result = fm.findFragmentById(containerId) as T?
    if (result == null) {
        result = creator()
        // Only add while the activity is alive
        if (ActivityUtils.isActivityAlive(this)) {
            FragmentUtils.addFragment(fm, result, containerId)
        }
    }
    return result
}

/**
 * Get or find an existing fragment and add it synchronously to a [Fragment]'s
 * [Fragment.childFragmentManager] if it's not already added.
 */
public inline fun <T : Fragment> Fragment.findOrAddNow(
    tag: String,
    allowStateLoss: Boolean = false,
    creator: () -> T
): T {
    val fm = childFragmentManager
    var result = fm.findFragmentByTag(tag) as T?
    if (result == null) {
        result = creator()
        // Adding with only a tag places the fragment in no container, so it has no view in the
        // layout.
        fm.beginTransaction().add(result, tag).run {
            if (allowStateLoss) {
                // Synchronous commit: the fragment is findable by tag on return. commitNow throws
                // IllegalStateException once state is saved; the state-loss variant does not.
                commitNowAllowingStateLoss()
            } else {
                commitNow()
            }
        }
    }
    return result
}

/**
 * Get or find an existing fragment and add it synchronously to a [Fragment]'s
 * [Fragment.childFragmentManager] if it's not already added.
 */
public inline fun <T : Fragment> Fragment.findOrAddNow(@IdRes containerId: Int,
                                                      creator: () -> T): T {
    val fm = childFragmentManager
    var result = fm.findFragmentById(containerId) as T?
    if (result == null) {
        result = creator()
        fm.beginTransaction().add(containerId, result).run {
            try {
                // State loss is always allowed here. The catch only logs and rethrows, so the
                // exception still reaches the caller.
                commitNowAllowingStateLoss()
            } catch (e: IllegalStateException) {
                Log.e("o", "IllegalStateException while sync committing fragment transaction", e)
                throw e
            }
        }
    }
    return result
}

/**
 * Get or find an existing fragment and add it to a [Fragment]'s [Fragment.childFragmentManager]
 * if it's not already added.
 */
public inline fun <T : Fragment> Fragment.findOrAdd(
    tag: String,
    @IdRes containerId: Int,
    creator: () -> T
): T {
    val fm = childFragmentManager
    var result = fm.findFragmentByTag(tag) as T?
    if (result == null) {
        result = creator()
        FragmentUtils.addFragmentWithTag(fm, tag, result, containerId)
    }
    return result
}

/**
 * Get or find an existing fragment and add it to a [Fragment]'s [Fragment.childFragmentManager]
 * if it's not already added.
 */
public inline fun <T : Fragment> Fragment.findOrAdd(
    @IdRes containerId: Int,
    creator: () -> T
): T {
    val fm = childFragmentManager
    var result = fm.findFragmentById(containerId) as T?
    if (result == null) {
        result = creator()
        FragmentUtils.addFragment(fm, result, containerId)
    }
    return result
}

/**
 * Similar to [findOrAdd] except that a new fragment is added to the given [transaction],
 * which is not committed here.
 */
public inline fun <T : Fragment> Fragment.findOrAdd(
    transaction: FragmentTransaction,
    @IdRes containerId: Int, creator: () -> T): T {
    val fm = childFragmentManager
    var result = fm.findFragmentById(containerId) as T?
    if (result == null) {
        result = creator()
        // The transaction is not committed here. Until the caller commits, another call finds the
        // container empty and creates a second fragment.
        transaction.add(containerId, result)
    }
    return result
}

/**
 * Get or find an existing fragment and add it to a [FragmentManager] synchronously if it's
 * not already added.
 */
public inline fun <T : Fragment> FragmentManager.findOrAddNow(
    @IdRes containerId: Int,
    allowStateLoss: Boolean = false,
    creator: () -> T
): T {
    // Looks in this manager directly, not in a child manager.
    var result = findFragmentById(containerId) as T?
    if (result == null) {
        result = creator()
        beginTransaction().add(containerId, result).run {
            if (allowStateLoss) {
                commitNowAllowingStateLoss()
            } else {
                commitNow()
            }
        }
    }
    return result
}

/**
 * Get or find an existing fragment and add it to a [FragmentManager] synchronously if it's
 * not already added.
 */
public inline fun <T : Fragment> FragmentManager.findOrAddNow(
    tag: String,
    allowStateLoss: Boolean = false,
    creator: () -> T
): T {
    var result = findFragmentByTag(tag) as T?
    if (result == null) {
        result = creator()
        beginTransaction().add(result, tag).run {
            if (allowStateLoss) {
                commitNowAllowingStateLoss()
            } else {
                commitNow()
            }
        }
    }
    return result
}

/**
 * Retrieves the color using the fragment's context. Throws if this fragment is not
 * attached.
 */
@ColorInt
public fun Fragment.getColor(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(requireContext(), colorResId)
}

/**
 * Retrieves the dimension pixel size value from the fragment's context. Throws if this fragment is
 * not attached.
 */
public fun Fragment.getDimensionPixelSize(@DimenRes dimenRes: Int): Int {
    return requireContext().resources.getDimensionPixelSize(dimenRes)
}

/**
 * Retrieves the drawable using the fragment's context. Throws if this fragment is not
 * attached.
 */
public fun Fragment.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), drawableRes)
}

/**
 * Require the activity of this [Fragment] so it does not need to be cast.
 */
public inline fun <T : Any> Fragment.requireActivityAs(): T {
    // Unchecked cast: an activity of another type fails with ClassCastException in the caller.
    return requireActivity() as T
}

/**
 * Registers [action] as the child fragment result listener for each of [requestKeys].
 */
public fun Fragment.setCompositeChildFragmentResultListener(
    requestKeys: Array<String>,
    lifecycleOwner: LifecycleOwner,
    action: (requestKey: String, bundle: Bundle) -> Unit
) {
    // Every key shares the same action, and the requestKey argument tells them apart. Registering
    // again for a key replaces that key's earlier listener.
    requestKeys.forEach { key ->
        childFragmentManager.setFragmentResultListener(key, lifecycleOwner, action)
    }
}
