package io.wondrous.sns.nextdate.datenight.prefs

data class DateNightTabAnimationInfo(
    /**
     * Time at which the animation was started
     */
    val startDate: Long = NOT_TIME,
    /**
     * If the corresponding tab was clicked at least once
     */
    val isTabClicked: Boolean = false,
    /**
     * If the animation has played
     */
    val hasPlayed: Boolean = false
) {
    companion object {
        /**
         * Sentinel startDate meaning the animation has not been started yet.
         */
        const val NOT_TIME = -1L
    }
}
