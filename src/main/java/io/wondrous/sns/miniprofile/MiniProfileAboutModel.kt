/*
 * Holds the firstName and about strings, either of which may be null.
 */
package io.wondrous.sns.miniprofile

data class MiniProfileAboutModel(
    val firstName: String?,
    val about: String?
)
