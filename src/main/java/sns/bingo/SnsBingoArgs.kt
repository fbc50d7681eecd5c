/*
 * Parcelable pair of broadcaster and broadcast ids, so both can travel in a Bundle.
 */
package sns.bingo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnsBingoArgs(val broadcasterId: String, val broadcastId: String) : Parcelable
