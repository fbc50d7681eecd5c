/*
 * Checks how the top gifters transform merges the two gifter lists of a viewer list model into the
 * three gifters that are shown.
 */
package io.wondrous.sns.broadcast.end.viewer;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.TopGifter;
import io.wondrous.sns.data.model.ViewerListModel;

public class TopGiftersObservableTransformTest {

    private final TopGifter first = new TopGifter(new Profile("1", "tagged"), 30);
    private final TopGifter second = new TopGifter(new Profile("2", "tagged"), 20);
    private final TopGifter third = new TopGifter(new Profile("3", "tagged"), 10);

    @Test
    public void shortFanListIsFilledUpWithTheOtherGiftersOnce() {
        // The first list has only two fans. From the second list, second is a duplicate and is not
        // added again, and third fills the last place.
        ViewerListModel model = new ViewerListModel(Arrays.asList(first, second), Arrays.asList(second, third));

        assertEquals(Arrays.asList(first, second, third), TopGiftersObservableTransform.INSTANCE.invoke(model));
    }

    @Test
    public void threeFansAreShownAlone() {
        // With three fans already in the first list, nothing from the second list is appended.
        ViewerListModel model = new ViewerListModel(Arrays.asList(first, second, third), Collections.singletonList(third));

        assertEquals(Arrays.asList(first, second, third), TopGiftersObservableTransform.INSTANCE.invoke(model));
    }
}
