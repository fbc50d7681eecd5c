package io.wondrous.sns.consumables.useboost.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How many items the multi-use selector offers, and which number it starts on.
 */
@Parcelize
data class MultiUseArgs(val count: Int, val defaultNumber: Int) : Parcelable
