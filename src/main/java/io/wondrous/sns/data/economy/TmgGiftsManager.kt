package io.wondrous.sns.data.economy

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject

/**
 * Tells the gift catalogs of each source when they must be loaded again.
 */
class TmgGiftsManager @Inject constructor(
    private val configRepository: ConfigRepository
) {

    private val invalidatedSources = PublishSubject.create<GiftSource>()

    /**
     * The sources whose gift catalog was invalidated, as they are invalidated.
     */
    val giftCatalogInvalidations: Observable<GiftSource> get() = invalidatedSources

    fun invalidateGiftCatalog(source: GiftSource) {
        invalidatedSources.onNext(source)
    }
}
