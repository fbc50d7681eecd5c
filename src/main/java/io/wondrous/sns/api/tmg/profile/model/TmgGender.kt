/*
 * Declares a marker annotation for gender values, with its companion holding lowercase full and
 * one-letter gender string constants.
 */
package io.wondrous.sns.api.tmg.profile.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * SOURCE retention drops the annotation at compile time, so reflection never sees it.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPEALIAS,
    AnnotationTarget.FUNCTION
)
annotation class TmgGender {
    companion object {
        const val GENDER_FEMALE = "female"
        const val GENDER_FEMALE_ABBRV = "f"
        const val GENDER_MALE = "male"
        const val GENDER_MALE_ABBRV = "m"
    }
}
