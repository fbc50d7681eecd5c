/*
 * Checks that EmojiManager.createEmojiText replaces an emoji code with one ImageSpan and caches
 * the code's bitmap. In "hi :)" the span starts at index 3 and ends at 5, covering exactly the two
 * characters of the code.
 */
package com.obbevio.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiManagerTest {

    @Test
    public void anEmojiCodeIsDrawnAsAnImageAndItsBitmapKept() {
        Context context = RuntimeEnvironment.getApplication();

        SpannableString text = EmojiManager.createEmojiText(context, 20, "hi :)");

        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
        assertNotNull(EmojiManager.bitmapCache.cache.get(":)"));
    }
}
