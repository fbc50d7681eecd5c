package visibility

/**
 * The broadcast gifts view setting, over the set of values its provider gives.
 */
class BroadcastGiftsViewPreference(val values: Set<*>)
