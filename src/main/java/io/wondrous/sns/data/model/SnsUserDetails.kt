package io.wondrous.sns.data.model

/**
 * A user's details as the live library shows them; the members stand in [SnsUserDetailsKt].
 */
interface SnsUserDetails : SnsUserDetailsKt
