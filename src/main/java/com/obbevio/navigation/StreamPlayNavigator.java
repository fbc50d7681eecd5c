/*
 * Opens stream playback for a source and any number of broadcasts.
 */
package com.obbevio.navigation;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamSource;

public interface StreamPlayNavigator {
    void navigateToStreamPlay(StreamSource streamSource, Stream... broadcasts);
}
