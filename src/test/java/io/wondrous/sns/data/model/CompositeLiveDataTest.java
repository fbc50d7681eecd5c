/*
 * Checks that a five-source CompositeLiveData recomputes its combined value whenever any one
 * source changes, using the sum of the five values.
 */
package io.wondrous.sns.data.model;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositeLiveDataTest {

    @Test
    public void combine5RecomputesWhenAnySourceChanges() {
        MutableLiveData<Integer> a = new MutableLiveData<>(1);
        MutableLiveData<Integer> b = new MutableLiveData<>(2);
        MutableLiveData<Integer> c = new MutableLiveData<>(3);
        MutableLiveData<Integer> d = new MutableLiveData<>(4);
        MutableLiveData<Integer> e = new MutableLiveData<>(5);
        CompositeLiveData<Integer> sum = CompositeLiveData.combine5(true, a, b, c, d, e,
                (v1, v2, v3, v4, v5) -> v1 + v2 + v3 + v4 + v5);
        // The observer keeps the composite active so it follows its sources; its body does
        // nothing.
        sum.observeForever(value -> { });

        assertEquals(Integer.valueOf(15), sum.getValue());
        // Only e changes: 1 + 2 + 3 + 4 + 10 = 20, up from 15.
        e.setValue(10);
        assertEquals(Integer.valueOf(20), sum.getValue());
    }
}
