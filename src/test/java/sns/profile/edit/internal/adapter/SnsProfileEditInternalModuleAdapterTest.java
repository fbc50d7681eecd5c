/*
 * Checks the ordering rule of the internal module adapter. User adapters are expected to be tried
 * in list order and the first non-null fragment returned. The default adapter answers only when
 * every user adapter returns null. The three lambdas are an adapter with no fragment, one with a
 * fixed fragment, and the default.
 */
package sns.profile.edit.internal.adapter;

import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.profile.edit.ModuleParams;
import sns.profile.edit.SnsProfileEditModuleAdapter;
import sns.profile.edit.config.ProfileEditModuleConfig;

@RunWith(RobolectricTestRunner.class)
public class SnsProfileEditInternalModuleAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ProfileEditModuleConfig module = new ProfileEditModuleConfig() { };
    private final List<ProfileEditModuleConfig> modules = Collections.singletonList(module);

    private final Fragment userFragment = new Fragment();
    private final Fragment defaultFragment = new Fragment();
    private final SnsProfileEditModuleAdapter none = (c, m, position, all, params) -> null;
    private final SnsProfileEditModuleAdapter user = (c, m, position, all, params) -> userFragment;
    private final SnsProfileEditModuleAdapter fallback = (c, m, position, all, params) -> defaultFragment;

    @Test
    public void firstUserAdapterWithAFragmentWinsOverTheDefault() {
        SnsProfileEditInternalModuleAdapter adapter =
            new SnsProfileEditInternalModuleAdapter(fallback, Arrays.asList(none, user));

        // assertSame checks identity, so the exact fragment instance must come back unwrapped.
        assertSame(userFragment, adapter.createFragment(context, module, 0, modules, new ModuleParams()));
    }

    @Test
    public void defaultAdapterAnswersWhenNoUserAdapterHasAFragment() {
        SnsProfileEditInternalModuleAdapter adapter =
            new SnsProfileEditInternalModuleAdapter(fallback, Collections.singletonList(none));

        // The only user adapter returns null, so the default's instance is expected.
        assertSame(defaultFragment, adapter.createFragment(context, module, 0, modules, new ModuleParams()));
    }
}
