package io.wondrous.sns.profile

import android.content.Context

/**
 * A name shown on a profile, formatted for display.
 */
abstract class ProfileDisplayName {

    abstract fun format(context: Context): CharSequence
}
