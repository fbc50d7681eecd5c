package io.wondrous.sns.droprate.mysterybox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The mystery box whose drop rates are shown; Parcelable so it can be stored in the fragment's
 * arguments bundle.
 */
@Parcelize
data class MysteryBoxDropRateArgs(
    val productId: String,
    val name: String?,
) : Parcelable
