/*
 * Holds whether editing of profile details is enabled and which roadblock triggers apply. It also
 * defines the edit-profile trigger names and a check for which names count as detail triggers.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.profile.roadblock.data.ProfileRoadblockTrigger

data class EditMyDetailsConfig(
    val enabled: Boolean,
    val triggers: List<ProfileRoadblockTrigger>
) {
    companion object {
        const val EDIT_FIRSTNAME = "editProfileFirstName"
        const val EDIT_FIRST_LAST_NAME = "editProfileFirstLastName"
        const val EDIT_BIRTHDATE = "editProfileBirthDate"
        const val EDIT_LOCATION = "editProfileLocation"
        const val EDIT_GENDER = "editProfileGender"
        const val EDIT_SEARCH_GENDER = "editProfileSearchGender"
        const val EDIT_INTERESTED_IN = "editProfileInterestedIn"
        const val EDIT_ABOUT_ME = "editProfileAboutMe"
        const val EDIT_LIVE_ABOUT_ME = "editProfileLiveAboutMe"
        const val EDIT_ETHNICITY = "editProfileEthnicity"
        const val EDIT_EDUCATION = "editProfileEducation"
        const val EDIT_LANGUAGE = "editProfileLanguage"
        const val EDIT_SOCIAL_MEDIA = "editSocialMedia"

        /**
         * Builds a new list on each call and matches triggerName exactly, case included. Every
         * declared name except EDIT_FIRST_LAST_NAME returns true, and any other string, the empty
         * one too, returns false.
         */
        fun isMyDetailsTrigger(triggerName: String): Boolean {
            return listOf(
                EDIT_BIRTHDATE,
                EDIT_LOCATION,
                EDIT_GENDER,
                EDIT_SEARCH_GENDER,
                EDIT_INTERESTED_IN,
                EDIT_ABOUT_ME,
                EDIT_LIVE_ABOUT_ME,
                EDIT_FIRSTNAME,
                EDIT_SOCIAL_MEDIA,
                EDIT_ETHNICITY,
                EDIT_EDUCATION,
                EDIT_LANGUAGE
            ).contains(triggerName)
        }
    }
}
