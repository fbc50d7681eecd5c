package io.wondrous.sns.data.config

/**
 * The default order of the video call's bottom menu buttons, used when the config names none.
 * No screen in the tree names the buttons' keys, so the default holds none and the order comes from
 * the config alone.
 */
object DefaultBottomMenuSort {
    @JvmField
    val DEFAULT_SORT: List<String> = emptyList()
}
