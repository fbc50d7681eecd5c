/*
 * Checks that emoji codes in a text become image spans whose drawables are sized to the given line
 * height of 24.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiSpannerTest {

    @Test
    public void eachEmojiCodeBecomesAnImageOfTheLineHeight() {
        Context context = RuntimeEnvironment.getApplication();
        SpannableString text = EmojiSpanner.toEmojiSpannable(context, 24, "hi :) and <3) ok");

        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        // ":)" spans indexes 3 to 5, covering exactly its two characters.
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
        // the heart-eyes code is matched whole, not as the kiss "<3" and a bracket
        assertEquals(10, text.getSpanStart(spans[1]));
        // "<3)" spans indexes 10 to 13, all three characters.
        assertEquals(13, text.getSpanEnd(spans[1]));
        // The drawable's width equals the line height passed in.
        assertEquals(24, spans[1].getDrawable().getBounds().width());
    }
}
