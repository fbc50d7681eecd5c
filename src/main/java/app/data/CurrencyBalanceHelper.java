/*
 * Copies gold and credit balances from a ContentValues row into the economy manager, wrapping each
 * one in a CurrencyBalance of the matching Product.Type.
 */
package app.data;

import android.content.ContentValues;

import com.obbevio.api.v1.model.Product;
import com.obbevio.model.product.CurrencyBalance;
import com.obbevio.sns.SnsEconomyManagerTagged;

public final class CurrencyBalanceHelper {
    private CurrencyBalanceHelper() {
    }

    public static void applyCurrencyBalances(SnsEconomyManagerTagged economyManager, ContentValues cv) {
        long creditsBalance = -1;
        long goldBalance = cv.containsKey("gold_balance") ? cv.getAsLong("gold_balance").longValue() : -1;
        if (cv.containsKey("credits_balance")) {
            creditsBalance = cv.getAsLong("credits_balance").longValue();
        }
        // A missing key leaves a balance at -1, and negative balances are skipped. For example,
        // gold 50 with no credits key sets gold only.
        if (goldBalance >= 0 || creditsBalance >= 0) {
            if (goldBalance >= 0) {
                economyManager.setCurrencyBalance(new CurrencyBalance(Product.Type.GOLD, goldBalance));
            }
            if (creditsBalance >= 0) {
                economyManager.setCurrencyBalance(new CurrencyBalance(Product.Type.CREDITS, creditsBalance));
            }
        }
    }
}
