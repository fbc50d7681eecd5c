/*
 * Base contract for treasure drop messages; each implementation must expose the drop's id.
 */
package io.wondrous.sns.data.model.treasuredrop

interface TreasureDropMessage {
    val treasureDropId: String
}
