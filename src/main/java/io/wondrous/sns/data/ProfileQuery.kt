/*
 * Holds optional profile request parameters; the photo crop type defaults to null.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsPhotoCropType

data class ProfileQuery(
        val photoCropType: SnsPhotoCropType? = null
)
