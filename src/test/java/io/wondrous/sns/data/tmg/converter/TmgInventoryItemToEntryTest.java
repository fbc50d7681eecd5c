/*
 * Checks that the TmgInventoryItemToEntry mapper copies sku and quantity and parses the two
 * timestamp strings into Dates, leaving a null one null.
 */
package io.wondrous.sns.data.tmg.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem;
import io.wondrous.sns.data.model.InventoryEntry;
import org.junit.Test;

public class TmgInventoryItemToEntryTest {

    @Test
    public void readsTheServiceDatesAsUtcAndLeavesMissingOnesNull() {
        InventoryEntry entry = TmgInventoryItemToEntry.INSTANCE.invoke(
            new TmgInventoryResponseItem("vip.gold", 2, "2020-01-31T12:00:00.250Z", null));

        assertEquals("vip.gold", entry.getSku());
        assertEquals(2, entry.getQuantity());
        // The Z suffix is read as UTC, and the .250 fraction survives as the last three digits of
        // the epoch milliseconds.
        assertEquals(1580472000250L, entry.getValidUntil().getTime());
        assertNull(entry.getStaleAfter());
    }
}
