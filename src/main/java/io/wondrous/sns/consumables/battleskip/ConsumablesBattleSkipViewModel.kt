/*
 * Derives the display and quantity streams for the battle skip dialog from a single shared product
 * lookup. The product for args.productSku is narrowed to ConsumablesBattleSkip and replayed, so
 * the image, title, description and count observers share one upstream subscription while any of
 * them is active. The available count looks up the product's currency code in each new inventory
 * emission, and it also feeds the base class's consumableQuantity.
 */
package io.wondrous.sns.consumables.battleskip

import com.meetme.utils.rxjava.defined
import io.reactivex.Observable
import io.wondrous.sns.consumables.ConsumablesUseViewModel
import io.wondrous.sns.consumables.battleskip.data.ConsumablesBattleSkipArgs
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.consumables.ConsumablesBattleSkip
import sns.option.Option
import sns.option.toOption
import javax.inject.Inject

/**
 * Purpose-built [ConsumablesUseViewModel] to support that [ConsumablesBattleSkipFragment].
 */
internal class ConsumablesBattleSkipViewModel @Inject constructor(
    configRepository: ConfigRepository,
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    paymentsRepository: PaymentsRepository,
    args: ConsumablesBattleSkipArgs
) : ConsumablesUseViewModel(paymentsRepository, configRepository, args) {

    /**
     * ofType drops products of any other type, so every derived stream stays silent if the SKU
     * resolves to something else. replay(1).refCount() keeps one upstream subscription while
     * subscribers exist and gives late subscribers the last product.
     */
    private val battleSkipProduct: Observable<ConsumablesBattleSkip> =
        giftsRepository.consumablesProductBySku(args.productSku)
            .ofType(ConsumablesBattleSkip::class.java)
            .replay(1)
            .refCount()

    /**
     * The possibly null URL is wrapped in an Option because RxJava 2 does not allow null
     * emissions.
     */
    val imageUrl: Observable<String> = battleSkipProduct
        .map { it.productImageUrl.toOption() }
        .defined()

    val title: Observable<String> = battleSkipProduct
        .map { it.name }

    /**
     * Kept as an Option so the fragment can hide the view when the description is missing.
     */
    val description: Observable<Option<String>> = battleSkipProduct
        .map { it.description.toOption() }

    /**
     * switchMap drops the previous inner subscription on each inventory update. For example, an
     * inventory holding 2 of the product's currency code emits 2, and a later update holding 1
     * replaces it with 1.
     */
    val availableCount: Observable<Int> =
        inventoryRepository.getUserInventory()
        .switchMap { inventory ->
            battleSkipProduct.map { product ->
                inventory.getQuantity(product.purchaseValue.currencyCode)
            }
        }

    /**
     * Uses the same stream as availableCount, so the base class and the dialog see the same
     * number.
     */
    override val consumableQuantity: Observable<Int> =
        availableCount

    /**
     * Taken from args.consumableSku, which is separate from args.productSku used for the product
     * lookup.
     */
    override val consumableSku: Observable<String> =
        Observable.just(args.consumableSku)
}
