/*
 * Collects user-set consent, gender and age as user keywords in one mutable map, while default
 * keywords stay empty; clearAll removes every value set so far.
 */
package com.lantabex.ads.data

public class TmgAdsKeywordProvider : KeywordProvider {

    override val keywords = mapOf<String, String>()

    public companion object {

        public const val USER_PARAM_USER_AGE: String = "tmg_ads_user_age"
        public const val USER_PARAM_GENDER: String = "tmg_ads_gender"


        public const val FIRST_REQUEST = "first_request"

        public const val USER_PARAM_CONSENT = "consent_status"

    }

    public enum class Gender {
        MALE,
        FEMALE,
        NON_BINARY,
        UNKNOWN
    }


    private val userSetKeywords = mutableMapOf<String, String>()

    /**
     * Points at the same map as userSetKeywords, so later set calls and clearAll show through it.
     */
    override val userKeywords: Map<String, String> = userSetKeywords

    /**
     * Set the user's consent status.
     */
    public fun setConsentStatus(consent: String) {
        userSetKeywords[USER_PARAM_CONSENT] = consent
    }

    /**
     * Set the user's gender
     */
    public fun setGender(gender: Gender) {
        // Stores the enum constant's name, so Gender.NON_BINARY becomes "NON_BINARY".
        userSetKeywords[USER_PARAM_GENDER] = gender.name
    }

    /**
     * Set the user's age.
     */
    public fun setUserAge(age: Int) {
        // Age 30 is stored as the string "30"; a repeated call overwrites the earlier value under
        // the same key.
        userSetKeywords[USER_PARAM_USER_AGE] = "$age"
    }


    public fun clearAll() {
        userSetKeywords.clear()
    }


}
