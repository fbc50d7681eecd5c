/*
 * Checks that placeholder and error keep their resource ids in separate request options, so
 * setting the error image leaves the placeholder set just before it.
 */
package com.obbevio.image.glide;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideImageRequestBuilderTest {

    @Test
    public void errorSetsTheErrorImageAndLeavesThePlaceholder() {
        GlideImageRequestBuilder builder = new GlideImageRequestBuilder(null);

        builder.placeholder(1).error(2);

        assertEquals(1, builder.requestOptions.getPlaceholderId());
        assertEquals(2, builder.requestOptions.getErrorId());
    }
}
