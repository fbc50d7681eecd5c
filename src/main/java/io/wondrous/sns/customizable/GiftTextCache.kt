package io.wondrous.sns.customizable

/**
 * The app-wide cache of the customizable gift screen's texts; the graph makes one and hands it to
 * each customizable gift view model.
 */
class GiftTextCache
