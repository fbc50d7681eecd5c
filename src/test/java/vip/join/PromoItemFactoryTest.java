/*
 * Builds a PromoItemFactory with the application context and the arguments 0, true and 5, then
 * checks the ids of its items in order and the text of its second item.
 */
package vip.join;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoItemFactoryTest {

    @Test
    public void viewedPromoDropsTheViewersItemAndCountsAreClampedToOne() {
        PromoItemFactory factory = new PromoItemFactory(RuntimeEnvironment.getApplication(), 0, true, 5);

        List<Integer> ids = new ArrayList<>();
        for (PromoItem item : factory.items) {
            ids.add(item.id);
        }
        // Of ids 0 to 8, only 3 is absent.
        assertEquals(Arrays.asList(0, 1, 2, 4, 5, 6, 7, 8), ids);
        // Index 1 holds id 1, whose text carries the count 1 although 5 was passed in.
        assertEquals("Vip join sub likes you: 1", factory.items.get(1).text);
    }
}
