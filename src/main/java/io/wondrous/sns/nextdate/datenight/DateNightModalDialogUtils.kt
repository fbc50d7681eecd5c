/*
 * Builds the date night modal dialogs without showing them; the caller decides how to display each
 * returned fragment. Every builder follows the same steps. It creates a ModalBuilder, resolves the
 * snsModalDialogDateNightTheme attribute from the given context's theme and uses its resourceId as
 * the dialog style. It then sets the title, message and buttons from string resources and returns
 * builder.build().
 */
package io.wondrous.sns.nextdate.datenight

import android.content.Context

import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.fragment.SnsModalDialogFragment
import io.wondrous.sns.nextdate.datenight.nearby.NearbyErrorType
import io.wondrous.sns.util.SnsTheme

class DateNightModalDialogUtils {

    companion object {

        const val TAG = "DateNightModalDialogUtils"
        /**
         * Evaluates to "DateNightModalDialogUtils:dialog:learnMore", built from TAG.
         */
        const val TAG_DIALOG_LEARN_MORE = "$TAG:dialog:learnMore"

        @JvmStatic
        fun buildLearnMoreDialog(context: Context): SnsModalDialogFragment {
            val builder = ModalBuilder(context).apply {

                // The style comes from whatever the context's theme maps this attribute to, so
                // dialogs built from differently themed contexts can look different.
                val theme = SnsTheme.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme)
                setThemeStyle(theme.resourceId)
                setTitle(context.getString(R.string.sns_date_night_learn_more_dialog_title))
                setMessage(context.getString(R.string.sns_date_night_learn_more_dialog_message))
                setPositiveBtn(context.getString(R.string.sns_date_night_learn_more_dialog_pos_btn))
                setNegativeBtn(context.getString(R.string.cancel))
            }
            return builder.build()
        }

        /**
         * Has only an OK button; no negative button is set.
         */
        fun buildLeaveStreamDialog(context: Context): SnsModalDialogFragment {
            val builder = ModalBuilder(context).apply {

                val theme = SnsTheme.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme)
                setThemeStyle(theme.resourceId)
                setTitle(context.getString(R.string.sns_date_night_broadcast_leave_stream_dialog_title))
                setMessage(context.getString(R.string.sns_date_night_broadcast_leave_stream_dialog_message))
                setPositiveBtn(context.getString(R.string.btn_ok))
            }
            return builder.build()
        }

        /**
         * Same single OK button layout as the leave-stream dialog, with daily cards limit texts.
         */
        fun buildDailyCardsLimitReachedDialog(context: Context): SnsModalDialogFragment {
            val builder = ModalBuilder(context).apply {

                val theme = SnsTheme.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme)
                setThemeStyle(theme.resourceId)
                setTitle(context.getString(R.string.sns_date_night_daily_cards_limit_reached_error_title))
                setMessage(context.getString(R.string.sns_date_night_daily_cards_limit_reached_error_message))
                setPositiveBtn(context.getString(R.string.btn_ok))
            }

            return builder.build()
        }

        /**
         * Same single OK button layout, with user claim limit texts.
         */
        fun buildUserClaimLimitReachedDialog(context: Context): SnsModalDialogFragment {
            val builder = ModalBuilder(context).apply {

                val theme = SnsTheme.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme)
                setThemeStyle(theme.resourceId)
                setTitle(context.getString(R.string.sns_date_night_user_claim_limit_reached_error_title))
                setMessage(context.getString(R.string.sns_date_night_user_claim_limit_reached_error_message))
                setPositiveBtn(context.getString(R.string.btn_ok))
            }

            return builder.build()
        }

        /**
         * The error type supplies the string resource ids, and appName is passed as the format
         * argument for both title and message.
         */
        fun buildNearbyErrorDialog(context: Context, errorType: NearbyErrorType, appName: String? = null): SnsModalDialogFragment {
            val builder = ModalBuilder(context).apply {

                val theme = SnsTheme.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme)
                setThemeStyle(theme.resourceId)
                setTitle(context.getString(errorType.title, appName))
                setMessage(context.getString(errorType.message, appName))
                setPositiveBtn(context.getString(errorType.positiveBtn))
                // The value -1 marks an error type with no negative button, so null is passed
                // instead of calling getString, which throws for an unknown id.
                setNegativeBtn(if (errorType.negativeBtn != -1) context.getString(errorType.negativeBtn) else null)
            }
            return builder.build()
        }
    }
}
