package com.obbevio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedUtilityTest {

    @Test
    public void inClauseHasOnePlaceholderPerArgument() {
        assertEquals(" IN (?, ?, ?)", TaggedUtility.buildInClause(3));
        assertEquals(" IN ()", TaggedUtility.buildInClause(0));
    }
}
