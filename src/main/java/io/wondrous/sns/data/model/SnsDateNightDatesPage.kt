/*
 * Holds a list of date entries and a nullable nextPage string; as a plain class, it compares by
 * reference.
 */
package io.wondrous.sns.data.model

class SnsDateNightDatesPage(
    val list: List<SnsDateNightData>,
    val nextPage: String?
)
