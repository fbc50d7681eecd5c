/*
 * Turns an ethnicity into its display text by choosing a string resource and resolving it through
 * the given context, so the text follows that context's configuration.
 */
package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Ethnicity
import sns.core.R
import javax.inject.Inject

/**
 * Gives the display text of an ethnicity.
 */
class SnsEthnicityFormatter @Inject constructor() {

    /**
     * The when is used as a value and has no else branch, so it must cover every Ethnicity
     * constant; adding a constant stops this from compiling until it gets a string.
     */
    fun formatEthnicity(context: Context, ethnicity: Ethnicity): String =
        context.getString(
            when (ethnicity) {
                Ethnicity.AFRICAN_AMERICAN -> R.string.ethnicity_african_american
                Ethnicity.ASIAN -> R.string.ethnicity_asian
                Ethnicity.BLACK_AFRICAN -> R.string.ethnicity_black_african
                Ethnicity.CAUCASIAN -> R.string.ethnicity_caucasian
                Ethnicity.EAST_INDIAN -> R.string.ethnicity_east_indian
                Ethnicity.HISPANIC -> R.string.ethnicity_hispanic
                Ethnicity.MIDDLE_EASTERN -> R.string.ethnicity_middle_eastern
                Ethnicity.NATIVE_AMERICAN -> R.string.ethnicity_native_american
                Ethnicity.OTHER -> R.string.ethnicity_other
                Ethnicity.PACIFIC_ISLANDER -> R.string.ethnicity_pacific_islander
            }
        )
}
