package com.meetme.util.android.os

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

// Arguments and extras that carry one value under a single key; each reader matches its writer.

private const val KEY_DATA = "data"

/** Arguments holding this value; read back with [getParcelableDataExtra] or [fromParcelableDataArgs]. */
fun Parcelable.toParcelableDataArgs(): Bundle = Bundle().apply { putParcelable(KEY_DATA, this@toParcelableDataArgs) }

/** The value put in by [toParcelableDataArgs]; throws when there is none. */
fun <T : Parcelable> Bundle.getParcelableDataExtra(): T = requireNotNull(getParcelable<T>(KEY_DATA)) { "No data argument" }

fun <T : Parcelable> Bundle.fromParcelableDataArgs(): T = getParcelableDataExtra()

@JvmName("getParcelableDataExtraOf")
fun <T : Parcelable> getParcelableDataExtra(bundle: Bundle): T = bundle.getParcelableDataExtra()

fun Intent.putParcelableDataExtra(data: Parcelable): Intent = putExtra(KEY_DATA, data)

/** The value put in by [putParcelableDataExtra]; throws when there is none. */
fun <T : Parcelable> getParcelableDataExtra(intent: Intent): T =
    requireNotNull(intent.getParcelableExtra<T>(KEY_DATA)) { "No data extra" }

/** Arguments holding this value; read back with [getDataArg]. */
fun Serializable.toDataArgs(): Bundle = Bundle().apply { putSerializable(KEY_DATA, this@toDataArgs) }

@JvmName("toDataArgsOf")
fun toDataArgs(data: Serializable): Bundle = data.toDataArgs()

/** The value put in by [toDataArgs]. */
@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getDataArg(): T = get(KEY_DATA) as T
