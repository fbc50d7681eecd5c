/*
 * Wraps an argument bundle into a state bundle naming the Fragment class, rebuilds a fragment from
 * that state, and checks that the stored class name, the built class and the route argument all
 * survive the round trip.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentArgsTest {

    @Test
    public void theFragmentIsBuiltBackWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("arg_route", "NEARBY");

        Bundle state = FragmentArgs.forFragment(args, Fragment.class);
        Fragment fragment = FragmentArgs.instantiate(RuntimeEnvironment.getApplication(), state);

        assertEquals(Fragment.class.getName(), FragmentState.getFragmentName(state));
        assertEquals(Fragment.class, fragment.getClass());
        assertEquals("NEARBY", fragment.getArguments().getString("arg_route"));
    }
}
