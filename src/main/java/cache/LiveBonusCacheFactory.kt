package cache

/**
 * What the promotions repository is given to keep the live bonus by (the graph supplies the
 * promotion source); the repository reads nothing from it yet.
 */
interface LiveBonusCacheFactory
