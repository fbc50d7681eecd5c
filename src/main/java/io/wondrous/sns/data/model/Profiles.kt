/*
 * Formats user names for display and holds the undetermined-language locale.
 */
package io.wondrous.sns.data.model

import java.util.Locale

object Profiles {
    @JvmField
    val LOCALE_UNDEFINED = Locale("und")

    fun SnsUserDetails.formatFullName() =
        formatFullName(firstName, lastName)

    @JvmStatic
    fun formatFullName(firstName: String?, lastName: String?): String {
        val formattedFirstName = formatFirstName(firstName)

        // Appends the last name only when it is non-null, e.g. (null, "Lee") gives "No Name Lee"
        // and ("Ann", null) gives "Ann".
        return lastName?.let {
            "$formattedFirstName $lastName"
        } ?: formattedFirstName
    }

    @JvmStatic
    fun formatFirstName(name: String?): String {
        return if (name.isNullOrEmpty()) {
            "No Name"
        } else {
            name
        }
    }
}
