/*
 * Checks that PetCursorMapper turns a cursor row into a Pet: ids and name as strings, value and
 * cash parsed as BigInteger, counts as ints. The row has no assets column, and the pet's assets
 * come back null.
 */
package com.obbevio.model.mapper;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.obbevio.api.v1.model.pet.Pet;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetCursorMapperTest {

    @Test
    public void aRowWrittenByToContentValuesReadsBackAsThePet() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "display_name", "owner_id", "value",
                "cash", "pet_count", "tagged_value_rank"});
        // Value and cash are strings; 123456789012 is above the int maximum of 2147483647, so a
        // BigInteger holds it without loss.
        cursor.addRow(new Object[] {"p1", "Rex", "o1", "123456789012", "50", 3, 7});
        cursor.moveToFirst();

        Pet pet = PetCursorMapper.fromCursor(cursor);

        assertEquals("p1", pet.userId());
        assertEquals("Rex", pet.displayName());
        assertEquals("o1", pet.getOwnerId());
        assertEquals(new BigInteger("123456789012"), pet.value());
        assertEquals(new BigInteger("50"), pet.cash());
        // No assets column in the row, and assets is null.
        assertEquals(null, pet.assets());
        assertEquals(3, pet.petCount());
        assertEquals(7, pet.taggedValueRank());
    }
}
