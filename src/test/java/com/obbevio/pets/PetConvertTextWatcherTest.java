/*
 * Checks that the pet conversion watcher keeps digits in typed order. A PetConvertCard's fields
 * are set directly: rate, formatter, amount input and result view. The watcher is attached to the
 * input, and digits are inserted one at a time at the cursor. Each insert fires the watcher before
 * the next digit goes in.
 */
package com.obbevio.pets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PetConvertTextWatcherTest {

    @Test
    public void digitsTypedOneAtATimeKeepTheirOrder() {
        Context context = RuntimeEnvironment.getApplication();
        PetConvertCard card = new PetConvertCard(context);
        // A rate of one keeps the converted amount equal to the typed amount.
        card.conversionRate = BigInteger.ONE;
        card.formatter = new PetValueFormatter(context, null, null);
        card.amountInput = new EditText(context);
        card.resultView = new TextView(context);
        // The watcher is attached before typing, so it runs on every insert.
        card.amountInput.addTextChangedListener(new PetConvertTextWatcher(card, new View(context)));

        // Each digit goes in at the cursor, as a keyboard types it.
        for (String digit : new String[] {"1", "2", "3"}) {
            // Inserting at the selection end puts each digit where the cursor was left; had the
            // watcher moved the cursor to the start, the text would read "321".
            card.amountInput.getText().insert(card.amountInput.getSelectionEnd(), digit);
        }

        assertEquals("123", card.amountInput.getText().toString());
    }
}
