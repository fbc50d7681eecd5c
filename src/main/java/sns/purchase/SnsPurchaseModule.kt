/*
 * Builds the purchase use-case builder from the economy, balance, recharge-navigation and
 * inventory dependencies, exposed as a static method so dependency-injection code can call it.
 */
package sns.purchase

import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.economy.SnsEconomy
import sns.experimental.SnsInternal
import sns.purchase.balance.SnsPurchaseBalanceUseCase
import sns.purchase.recharge.SnsPurchaseRechargeNavigator

@SnsInternal
internal object SnsPurchaseModule {

    /**
     * Creates the builder used to create [SnsPurchaseUseCase] instances.
     */
    @JvmStatic
    fun providesPurchaseUseCaseBuilder(
        economy: SnsEconomy,
        balanceUseCase: SnsPurchaseBalanceUseCase,
        rechargeUseCase: SnsPurchaseRechargeNavigator,
        inventoryRepository: InventoryRepository
    ): SnsPurchaseUseCase.Builder {
        // Arguments go to the builder constructor positionally, in the same order they arrive
        // here.
        return SnsPurchaseUseCase.Builder(economy,
            balanceUseCase,
            rechargeUseCase,
            inventoryRepository)
    }
}
