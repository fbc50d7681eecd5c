/*
 * Checks the default profile-edit module adapter. For a title module it is expected to get a
 * fragment from its FragmentFactory and attach header arguments carrying the module's text key.
 * For a gender module it is expected to return null. The stub factory returns a title fragment for
 * any class name, so the test checks the arguments and the null case, not the class lookup.
 */
package sns.profile.edit.internal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.meetme.util.android.os.DataArgsKt;

import io.wondrous.sns.theme.SnsLayoutInflaterFactory;
import io.wondrous.sns.theme.SnsTheme;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.profile.edit.ModuleParams;
import sns.profile.edit.config.ProfileEditGenderModule;
import sns.profile.edit.config.ProfileEditModuleConfig;
import sns.profile.edit.config.ProfileEditTitleModule;
import sns.profile.edit.modules.SnsProfiledEditHeaderFragment;
import sns.profile.edit.modules.SnsProfiledEditTitleFragment;

@RunWith(RobolectricTestRunner.class)
public class SnsProfileEditDefaultModuleAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A theme whose wrap calls return the given context and whose apply does nothing, which is all
     * the title fragment's constructor needs.
     */
    private final SnsTheme theme = new SnsTheme() {
        @Override
        public Context wrap(@NonNull Context context) {
            return context;
        }

        @Override
        public Context wrap(@NonNull Context context, @NonNull SnsLayoutInflaterFactory factory) {
            return context;
        }

        @Override
        public void apply(@NonNull Context context) {
        }
    };

    /**
     * Any class name yields a new title fragment built with the stub theme.
     */
    private final SnsProfileEditDefaultModuleAdapter adapter = new SnsProfileEditDefaultModuleAdapter(new FragmentFactory() {
        @NonNull
        @Override
        public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
            return new SnsProfiledEditTitleFragment(theme);
        }
    });

    @Test
    public void titleModuleGetsTitleFragmentWithHeaderArgsAndGenderModuleGetsNone() {
        ProfileEditModuleConfig title = new ProfileEditTitleModule("profile_edit_title");

        // Position 0 in a one-item list that holds the same title module.
        Fragment fragment = adapter.createFragment(context, title, 0, Collections.singletonList(title), new ModuleParams());

        assertTrue(fragment instanceof SnsProfiledEditTitleFragment);
        // requireArguments throws IllegalStateException if the adapter set no arguments;
        // getDataArg reads the Args object stored in that bundle.
        SnsProfiledEditHeaderFragment.Args args = DataArgsKt.getDataArg(fragment.requireArguments());
        assertEquals("profile_edit_title", args.getTextKey());
        // The gender module, given an empty module list, is expected to get no fragment, so
        // callers must handle null.
        assertNull(adapter.createFragment(context, new ProfileEditGenderModule(), 0, Collections.emptyList(), new ModuleParams()));
    }
}
