package io.wondrous.sns.profile.view.tag

import android.content.Context
import sns.profile.view.formatter.SnsProfileFormattersComponent

/**
 * Turns a profile's details into the tags the basic info module shows, in the texts of the
 * profile formatters.
 */
class SnsProfileToTagConverter(
    val context: Context,
    val formatters: SnsProfileFormattersComponent
)
