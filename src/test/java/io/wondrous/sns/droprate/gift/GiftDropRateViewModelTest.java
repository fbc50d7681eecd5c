/*
 * Checks that GiftDropRateViewModel loads the gift product from the gifts repository and derives
 * drop rates from its option weights, and that a failed load shows up on getProductError. Strict
 * proxies answer exactly one named method each, so the view model may reach only the repository's
 * getVideoGiftProduct and the product's getProductOptions. The second test feeds a failing Single
 * and expects the very same exception back.
 */
package io.wondrous.sns.droprate.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import io.reactivex.Single;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.gifts.GiftSource;
import io.wondrous.sns.data.model.gifts.ProductOption;
import io.wondrous.sns.data.model.gifts.ProductOptions;
import io.wondrous.sns.droprate.DropRateItem;
import io.wondrous.sns.droprate.DropRateItems;

public class GiftDropRateViewModelTest {

    /**
     * The proxy returns the fixed answer only for the named method. Every other call, including
     * Object methods, throws UnsupportedOperationException naming the method, so any unexpected
     * call fails the test.
     */
    private static <T> T answering(Class<T> type, String method, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().equals(method)) {
                return answer;
            }
            throw new UnsupportedOperationException(m.getName());
        }));
    }

    private static GiftDropRateArgs args() {
        // The arguments name the gift and the video gift source; the repository proxy ignores the
        // arguments it is given.
        return new GiftDropRateArgs("gift-1", GiftSource.VIDEO);
    }

    @Test
    public void dropRatesComeFromTheGiftsOptionWeights() {
        Map<String, ProductOption> options = new LinkedHashMap<>();
        options.put("a", new ProductOption("Rare", null, 1, 0, Collections.emptyList(), Collections.emptyList()));
        options.put("b", new ProductOption("Common", null, 3, 0, Collections.emptyList(), Collections.emptyList()));
        VideoGiftProduct product = answering(VideoGiftProduct.class, "getProductOptions", new ProductOptions(options));
        // Single.just makes the load succeed at once with the product proxy.
        GiftsRepository repository = answering(GiftsRepository.class, "getVideoGiftProduct", Single.just(product));

        DropRateItems items = new GiftDropRateViewModel(repository, args()).getItems().blockingFirst();

        // Weights 1 and 3 make a total of 4, so Rare gets 0.25 and Common 0.75, both with an
        // amount of 1 even though neither option has any awards.
        assertEquals(Arrays.asList(new DropRateItem("Rare", 0.25f, 1), new DropRateItem("Common", 0.75f, 1)), items.getItems());
        assertEquals(0, items.getFormatterFractionDigits());
    }

    @Test
    public void aFailedLoadIsReportedAsProductError() {
        IllegalStateException failure = new IllegalStateException("offline");
        // Single.error makes the load fail with this exact exception.
        GiftsRepository repository = answering(GiftsRepository.class, "getVideoGiftProduct", Single.error(failure));

        // The same instance must arrive on getProductError, not a wrapped or copied exception.
        assertSame(failure, new GiftDropRateViewModel(repository, args()).getProductError().blockingFirst());
    }
}
