package sources

import cache.LiveBonusCacheFactory
import dagger.internal.Factory
import javax.inject.Inject

/**
 * What the promotions repository keeps its live bonus by; it holds no state of its own.
 */
class TmgPromotionSource @Inject constructor() : LiveBonusCacheFactory

/**
 * Supplies a new [TmgPromotionSource]; the graph keeps one.
 */
object TmgPromotionSourceFactory : Factory<TmgPromotionSource> {
    override fun get(): TmgPromotionSource = TmgPromotionSource()
}
