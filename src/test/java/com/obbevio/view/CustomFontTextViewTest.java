/*
 * Builds CustomFontTextView with the grouping attribute set and checks that a whole-number text
 * gets grouping separators while a decimal text is left unchanged.
 */
package com.obbevio.view;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import com.obbevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CustomFontTextViewTest {

    @Test
    public void theGroupingFlagFormatsWholeNumbersOnly() {
        // Setting the US locale fixes the grouping separator as a comma, so 1234567 is expected to
        // become 1,234,567.
        Locale.setDefault(Locale.US);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.taggedGroupNumbers, "true")
                .build();
        CustomFontTextView view = new CustomFontTextView(RuntimeEnvironment.getApplication(), attrs);

        view.setText("1234567");
        assertEquals("1,234,567", view.getText().toString());
        view.setText("12.5");
        assertEquals("12.5", view.getText().toString());
    }
}
