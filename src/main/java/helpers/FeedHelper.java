package helpers;

import javax.inject.Inject;

/**
 * Helper that the live feed view model is built with; the feed keeps it for its screens.
 */
public class FeedHelper {

    @Inject
    public FeedHelper() {
    }
}
