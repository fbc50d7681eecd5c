/*
 * Pins the Shorthand.forValue thresholds: a 12-digit value stays NONE, a 13-digit value picks
 * MILLION, and a 19-digit value picks TRILLION.
 */
package com.obbevio.pets.currency;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class ShorthandTest {

    @Test
    public void aValueTakesTheLargestUnitWhoseThresholdItPasses() {
        assertEquals(Shorthand.NONE, Shorthand.forValue(new BigInteger("123456789012")));
        assertEquals(Shorthand.MILLION, Shorthand.forValue(new BigInteger("1234567890123")));
        assertEquals(Shorthand.TRILLION, Shorthand.forValue(new BigInteger("1234567890123456789")));
    }
}
