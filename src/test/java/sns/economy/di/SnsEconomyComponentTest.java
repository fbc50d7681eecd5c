/*
 * Builds the economy through its component, with a wallet factory whose fake server API reports a
 * balance of 500 for every currency. The balance changes are then driven through the Kotlin
 * extension functions. Each test reads a balance back through the wallet for a currency code,
 * taking the first value that wallet emits.
 */
package sns.economy.di;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.reactivex.Single;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.response.BalanceResponse;
import io.wondrous.sns.api.tmg.economy.response.TmgUnlockablesResponse;
import io.wondrous.sns.data.economy.CurrencyBalance;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.economy.SnsEconomyExtKt;

@RunWith(RobolectricTestRunner.class)
public class SnsEconomyComponentTest {

    /**
     * Each call builds a new component, so every test starts from wallets that know only what the
     * fake server reports.
     */
    private SnsEconomy economy() {
        return SnsEconomyComponent.builder()
                .context(RuntimeEnvironment.getApplication())
                .defaultWalletFactory(code -> new TmgWallet(code, new TmgEconomyApi() {
                    @Override
                    public Single<BalanceResponse> getBalance(String currency) {
                        // Every currency the wallet asks the server for reports 500, so a value of
                        // 500 in a test shows the wallet went back to the server.
                        return Single.just(new BalanceResponse(500L, currency));
                    }

                    @Override
                    public Single<TmgUnlockablesResponse> getUnlockables(String catalog) {
                        // These tests need no unlockables, so any call here throws.
                        throw new UnsupportedOperationException();
                    }
                }))
                .build()
                .snsEconomy();
    }

    /**
     * Blocks on the first balance the wallet of that code emits.
     */
    private long balance(SnsEconomy economy, String code) {
        return economy.getWallet(code).getBalance().blockingFirst().getBalance();
    }

    @Test
    public void aTransactionAppliesTheReturnedBalanceOrElseTheAmountLocally() {
        SnsEconomy economy = economy();

        // A returned balance for the currency wins over the amount.
        SnsEconomyExtKt.onTransaction(economy, Collections.singletonList(new CurrencyBalance("gold", 100L)), -30L, "gold");
        assertEquals(100L, balance(economy, "gold"));

        // A balance for another currency leaves the amount to apply locally.
        SnsEconomyExtKt.onTransaction(economy, Collections.singletonList(new CurrencyBalance("diamonds", 7L)), -30L, "gold");
        // The second call returns no balance for gold, so the -30 is applied to the 100 set just
        // before: 100 - 30 = 70. Diamonds takes its returned 7.
        assertEquals(70L, balance(economy, "gold"));
        assertEquals(7L, balance(economy, "diamonds"));
    }

    @Test
    public void noBalancesReloadTheWalletsFromTheServer() {
        SnsEconomy economy = economy();
        SnsEconomyExtKt.updateBalances(economy, Collections.singletonList(new CurrencyBalance("gold", 100L)));

        // A null list, unlike the earlier list, makes the wallets reload, so gold goes from the
        // local 100 back to the server's 500.
        SnsEconomyExtKt.updateBalances(economy, null);

        assertEquals(500L, balance(economy, "gold"));
    }
}
