/*
 * Tells whether a source string marks a push-started broadcast, by an exact match with a legacy
 * name or by containing "push:".
 */
package io.wondrous.sns.broadcast

const val LEGACY_PUSH_NEARBY = "nearby_push"
const val LEGACY_PUSH_FAVORITE = "favorite_push"
const val LEGACY_PUSH_FAVORITE_BLAST = "favorite_blast"
const val LEGACY_PUSH_NEXT_DATE = "nd_push"
const val LEGACY_PUSH_NEXT_GUEST = "ng_followers_push"
const val LEGACY_PUSH_GENERIC = "push"

/**
 * "push:" may appear anywhere in the string, not only at its start.
 */
fun String.isPushRelated() = isLegacyPush() || "push:" in this

fun String.isLegacyPush() =
        this in arrayOf(
                LEGACY_PUSH_NEARBY,
                LEGACY_PUSH_FAVORITE,
                LEGACY_PUSH_FAVORITE_BLAST,
                LEGACY_PUSH_NEXT_DATE,
                LEGACY_PUSH_NEXT_GUEST,
                LEGACY_PUSH_GENERIC)
