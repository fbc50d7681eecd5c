package sns.profile.view.formatter

import android.content.Context

import io.wondrous.sns.data.model.Ethnicity

import javax.inject.Inject

import sns.profile.view.R

/** Formats a profile's body type. */
class SnsBodyTypeFormatter @Inject constructor()

/** Formats a profile's vaccination status. */
class SnsCovidVaxStatusFormatter @Inject constructor()

/** Formats a profile's education. */
class SnsEducationFormatter @Inject constructor()

/** Formats a profile's ethnicity. */
class SnsEthnicityFormatter @Inject constructor() {

    fun formatEthnicity(context: Context, ethnicity: Ethnicity): String = context.getString(
        when (ethnicity) {
            Ethnicity.AFRICAN_AMERICAN, Ethnicity.BLACK_AFRICAN -> R.string.sns_profile_ethnicity_black
            Ethnicity.ASIAN -> R.string.sns_profile_ethnicity_asian
            Ethnicity.CAUCASIAN -> R.string.sns_profile_ethnicity_white
            Ethnicity.EAST_INDIAN -> R.string.sns_profile_ethnicity_south_asian
            Ethnicity.HISPANIC -> R.string.sns_profile_ethnicity_latino
            Ethnicity.MIDDLE_EASTERN -> R.string.sns_profile_ethnicity_middle_eastern
            Ethnicity.NATIVE_AMERICAN -> R.string.sns_profile_ethnicity_native
            Ethnicity.OTHER -> R.string.sns_profile_ethnicity_other
            Ethnicity.PACIFIC_ISLANDER -> R.string.sns_profile_ethnicity_pacific_islander
        }
    )
}

/** Formats whether a profile has children. */
class SnsHasChildrenFormatter @Inject constructor()

/** Formats a profile's height. */
class SnsHeightFormatter @Inject constructor()

/** Formats a profile's interests. */
class SnsInterestFormatter @Inject constructor()

/** Formats whom a profile is interested in. */
class SnsInterestedInFormatter @Inject constructor()

/** Formats what a profile is looking for. */
class SnsLookingForFormatter @Inject constructor()

/** Formats a profile's orientation. */
class SnsOrientationFormatter @Inject constructor()

/** Formats a profile's religion. */
class SnsReligionFormatter @Inject constructor()

/** Formats whether a profile smokes. */
class SnsSmokerFormatter @Inject constructor()
