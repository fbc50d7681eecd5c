/*
 * Converts between SearchGender and Gender in both directions.
 */
package io.wondrous.sns.data.model

fun SearchGender.toGender(): Gender = when (this) {
    SearchGender.FEMALE -> Gender.FEMALE
    SearchGender.MALE -> Gender.MALE
}

/**
 * Only FEMALE and MALE map back, and every other Gender gives null.
 */
fun Gender.toSearchGender(): SearchGender? = when (this) {
    Gender.FEMALE -> SearchGender.FEMALE
    Gender.MALE -> SearchGender.MALE
    else -> null
}
