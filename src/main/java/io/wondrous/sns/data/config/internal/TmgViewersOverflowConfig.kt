/*
 * Supplies the button order for the viewers overflow menu, read as a string list from a
 * ConfigContainer under the viewersOverflowSort key.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.experiment.stringListExperimentOf

class TmgViewersOverflowConfig(private val config: ConfigContainer = EmptyConfigContainer()) :
    ViewersOverflowConfig {

    companion object {
        /**
         * The default order comes from LiveVideoButtons, not from a viewers-specific default.
         */
        val VIEWERS_OVERFLOW_BUTTONS_ORDER =
            stringListExperimentOf(
                "viewersOverflowSort",
                LiveVideoButtons.VIEWERS_OVERFLOW_MENU_DEFAULT_SORT
            )
    }

    /**
     * The list is looked up on each access and is not stored in this object.
     */
    override val sortOrder: List<String> get() = VIEWERS_OVERFLOW_BUTTONS_ORDER.getValue(config)
}
