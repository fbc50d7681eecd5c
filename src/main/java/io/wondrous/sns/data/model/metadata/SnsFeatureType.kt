/*
 * Feature types, each paired with a string in apiValue; the companion is empty.
 */
package io.wondrous.sns.data.model.metadata

enum class SnsFeatureType(val apiValue: String) {
    BATTLES("battles"), TREASURE_DROP("treasuredrop"), UNKNOWN("unknown");

    companion object
}
