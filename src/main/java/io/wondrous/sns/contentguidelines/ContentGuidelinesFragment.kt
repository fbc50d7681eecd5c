/*
 * Shows content guidelines and terms URLs that arrive as fragment arguments, and offers helpers to
 * read an accept result from a bundle and to format a cooldown. newInstance packs both URLs into
 * the arguments bundle that the two getters read back, so a fragment built another way has no
 * arguments and requireArguments throws.
 */
package io.wondrous.sns.contentguidelines

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import sns.common.ui.R
import java.util.concurrent.TimeUnit

/**
 * True only when the bundle's "result" int equals RESULT_OK; a missing key falls back to
 * RESULT_CANCELED and so reads false.
 */
val Bundle.didAccept: Boolean
    @JvmName("didAccept")
    get() = getInt("result", Activity.RESULT_CANCELED) == Activity.RESULT_OK

/**
 * The content guidelines at [guidelinesUrl], with the terms of service at [termsUrl], that a user
 * accepts before going live.
 */
class ContentGuidelinesFragment : Fragment() {

    val guidelinesUrl: String?
        get() = requireArguments().getString(ARG_GUIDELINES_URL)

    val termsUrl: String?
        get() = requireArguments().getString(ARG_TERMS_URL)

    companion object {
        private const val ARG_GUIDELINES_URL = "arg_guidelines_url"
        private const val ARG_TERMS_URL = "arg_terms_url"

        @JvmStatic
        fun newInstance(guidelinesUrl: String?, termsUrl: String?) = ContentGuidelinesFragment().apply {
            arguments = bundleOf(ARG_GUIDELINES_URL to guidelinesUrl, ARG_TERMS_URL to termsUrl)
        }

        /**
         * The remaining cooldown in its largest whole unit: days, else hours, else minutes.
         */
        @JvmStatic
        fun getCooldownDurationString(resources: Resources, cooldownMillis: Long): String {
            // Each unit is a whole count truncated from the same total: 90,000,000 ms (25 hours)
            // gives days 1 and the day plural, 5,400,000 ms gives hours 1, and under a minute
            // gives the minutes plural with 0.
            val days = TimeUnit.MILLISECONDS.toDays(cooldownMillis).toInt()
            val hours = TimeUnit.MILLISECONDS.toHours(cooldownMillis).toInt()
            val minutes = TimeUnit.MILLISECONDS.toMinutes(cooldownMillis).toInt()
            return when {
                days > 0 -> resources.getQuantityString(R.plurals.sns_duration_days, days, days)
                hours > 0 -> resources.getQuantityString(R.plurals.sns_duration_hours, hours, hours)
                else -> resources.getQuantityString(R.plurals.sns_duration_minutes, minutes, minutes)
            }
        }
    }
}
