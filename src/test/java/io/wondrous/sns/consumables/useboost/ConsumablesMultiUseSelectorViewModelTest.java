/*
 * Checks that the multi-use selector offers every count from one up to the given maximum and
 * starts on the default.
 */
package io.wondrous.sns.consumables.useboost;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import io.wondrous.sns.consumables.useboost.data.MultiUseArgs;

public class ConsumablesMultiUseSelectorViewModelTest {

    @Test
    public void offersOneUpToCountAndStartsOnTheDefault() {
        // Args 3 and 2 are expected to give the items 1, 2 and 3 with 2 selected.
        ConsumablesMultiUseSelectorViewModel viewModel = new ConsumablesMultiUseSelectorViewModel(new MultiUseArgs(3, 2));

        assertEquals(Arrays.asList(1, 2, 3), viewModel.getItems().blockingFirst());
        assertEquals(Integer.valueOf(2), viewModel.getSelectedNumber().blockingFirst());
    }
}
