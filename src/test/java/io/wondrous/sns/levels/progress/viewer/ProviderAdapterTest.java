/*
 * Checks that ProviderAdapter reads SnsProfileModuleArgs back out of the arguments bundle of the
 * fragment its supplier returns, by comparing the result for equality with the args written in.
 */
package io.wondrous.sns.levels.progress.viewer;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs;
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderAdapterTest {

    @Test
    public void profileModuleArgsAreReadBackFromTheFragmentArguments() {
        Fragment fragment = new Fragment();
        fragment.setArguments(SnsProfileModuleArgsModule.createArgs(new SnsProfileModuleArgs("user-7")));

        // The supplier is called to reach the fragment, whose arguments were written by
        // createArgs.
        Object args = new ProviderAdapter(() -> fragment, 17).get();

        assertEquals(new SnsProfileModuleArgs("user-7"), args);
    }
}
