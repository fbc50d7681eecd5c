/*
 * Checks how AbsDropRateViewModel turns product options into drop rate items. Each item's share is
 * its option's weight divided by the total weight, the amount comes from the option's award, and
 * the items come out in ascending order of share. An anonymous subclass supplies the options
 * through getProductOptions, and its error stream never emits.
 */
package io.wondrous.sns.droprate;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import io.reactivex.Observable;
import io.wondrous.sns.data.model.gifts.ProductAward;
import io.wondrous.sns.data.model.gifts.ProductOption;
import io.wondrous.sns.data.model.gifts.ProductOptions;

public class AbsDropRateViewModelTest {

    /**
     * Each option carries one credits award, and the award's amount shows up as the item's third
     * value.
     */
    private static ProductOption option(String name, int weight, int amount) {
        return new ProductOption(name, null, weight, 0, Collections.emptyList(),
                Collections.singletonList(new ProductAward(amount, "credits")));
    }

    @Test
    public void dropRatesAreTheOptionsSharesOfTheTotalWeightInAscendingOrder() {
        Map<String, ProductOption> options = new LinkedHashMap<>();
        // The larger option is inserted first so that the test can show the items are ordered by
        // share, not by insertion.
        options.put("big", option("big", 3, 50));
        options.put("small", option("small", 1, 5));
        AbsDropRateViewModel viewModel = new AbsDropRateViewModel() {
            @Override
            public Observable<ProductOptions> getProductOptions() {
                return Observable.just(new ProductOptions(options));
            }

            @Override
            public Observable<Throwable> getProductError() {
                return Observable.never();
            }
        };

        // blockingFirst takes the first emission; Observable.just emits once, synchronously.
        DropRateItems items = viewModel.getItems().blockingFirst();

        assertEquals(0, items.getFormatterFractionDigits());
        // Weights 3 and 1 make a total of 4, so small gets 1/4 = 0.25 and big gets 3/4 = 0.75;
        // small comes first despite being inserted second.
        assertEquals(new DropRateItem("small", 0.25f, 5), items.getItems().get(0));
        assertEquals(new DropRateItem("big", 0.75f, 50), items.getItems().get(1));
    }
}
