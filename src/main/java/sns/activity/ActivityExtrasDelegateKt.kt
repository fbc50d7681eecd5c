/*
 * Factories that return read-only delegates which read an Activity's intent extra stored under
 * key.
 */
@file:JvmName("ActivityExtrasDelegateKt")

package sns.activity

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

fun <T> Activity.extra(key: String): ReadOnlyProperty<Activity, T> = LazyActivityExtra(key)

fun <T> Activity.requireExtra(key: String): ReadOnlyProperty<Activity, T> = RequiredLazyActivityExtra(key)
