package io.wondrous.sns.data.config

/**
 * Options shown in the live filters screen. A gender or orientation list with fewer than two
 * entries hides its selector.
 */
data class LiveFiltersConfig(
    val nearMyAgeEnabled: Boolean,
    val interestInEnabled: Boolean,
    val availableGenderFilters: List<String>,
    val defaultGenderFilter: String,
    val availableOrientationFilters: List<String>,
    val defaultOrientationFilter: String,
    val isGenderPreferenceEnabled: Boolean
) {
    val genderFilters: List<String>
        get() = availableGenderFilters
}
