/*
 * Checks that CommonUtils builds an SQL IN clause with one question-mark placeholder per requested
 * parameter, here three.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void theInClauseHasOnePlaceholderPerParameter() {
        assertEquals(" IN (?, ?, ?)", CommonUtils.buildInClausePlaceholders(3));
    }
}
