package com.obbevio.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;

@RunWith(RobolectricTestRunner.class)
public class PetConvertTextWatcherTest {

    @Test
    public void theTypedAmountIsClampedAndConvertedAndZeroDisablesTheAction() {
        Context context = RuntimeEnvironment.getApplication();
        PetConvertCard card = new PetConvertCard(context);
        card.amountInput = new EditText(context);
        card.resultView = new TextView(context);
        card.formatter = new PetValueFormatter(context, null, null);
        card.conversionRate = BigInteger.valueOf(3);
        card.maxAmount = 100;
        View action = new View(context);
        card.amountInput.addTextChangedListener(new PetConvertTextWatcher(card, action));

        card.amountInput.setText("250");
        assertEquals("300", card.resultView.getTag());
        assertEquals("100", card.amountInput.getText().toString());
        assertTrue(action.isEnabled());

        card.amountInput.setText("");
        assertEquals("0", card.resultView.getTag());
        assertFalse(action.isEnabled());
    }
}
