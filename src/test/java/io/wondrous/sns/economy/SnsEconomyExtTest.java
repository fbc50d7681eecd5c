/*
 * Checks the Kotlin extension functions on SnsEconomy that apply a transaction and server balances
 * to wallets. A stub economy hands out one recording diamonds wallet and counts forceUpdate calls.
 * The test passes returned balances that do or do not match that wallet and checks whether the
 * transaction is also recorded locally.
 */
package io.wondrous.sns.economy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.wondrous.sns.data.economy.CurrencyBalance;

public class SnsEconomyExtTest {

    /** A wallet of one currency that records what it is given. */
    private static final class RecordingWallet implements SnsWallet {
        final String code;
        final List<Long> transactions = new ArrayList<>();
        final List<CurrencyBalance> balances = new ArrayList<>();

        RecordingWallet(String code) {
            this.code = code;
        }

        @Override
        public Observable<CurrencyBalance> getBalance() {
            return Observable.empty();
        }

        @Override
        public boolean updateBalance(CurrencyBalance balance) {
            balances.add(balance);
            // Reports success only for a balance in this wallet's own currency, which is how a
            // caller can tell that a returned balance took effect.
            return balance.getCurrencyCode().equals(code);
        }

        @Override
        public void onTransaction(long amount) {
            transactions.add(amount);
        }
    }

    private final RecordingWallet diamonds = new RecordingWallet("diamonds");
    private int forcedUpdates;

    private final SnsEconomy economy = new SnsEconomy() {
        @Override
        public SnsWallet getWallet(String currencyCode) {
            // Any other currency code yields no wallet.
            return currencyCode.equals("diamonds") ? diamonds : null;
        }

        @Override
        public void forceUpdate() {
            forcedUpdates++;
        }
    };

    @Test
    public void transactionIsAppliedLocallyOnlyWhenNoReturnedBalanceUpdatedTheWallet() {
        // The only returned balance is for credits and leaves the diamonds wallet untouched, so
        // the -10 must be applied locally. Because balances.get(0) below is the diamonds balance,
        // the credits balance never reached this wallet.
        SnsEconomyExtKt.onTransaction(economy, Collections.singletonList(new CurrencyBalance("credits", 5)), -10, "diamonds");
        assertEquals(Collections.singletonList(-10L), diamonds.transactions);

        // This time the returned diamonds balance of 90 updates the wallet, so the transaction
        // list must keep only the earlier single entry.
        SnsEconomyExtKt.onTransaction(economy, Collections.singletonList(new CurrencyBalance("diamonds", 90)), -10, "diamonds");
        assertEquals(Collections.singletonList(-10L), diamonds.transactions);
        assertEquals(90, diamonds.balances.get(0).getBalance());

        // A null balance list makes the economy ask for a full refresh instead.
        SnsEconomyExtKt.updateBalances(economy, null);
        assertEquals(1, forcedUpdates);
    }
}
