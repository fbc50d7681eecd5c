/*
 * Puts photo args into a plain Fragment's arguments with toDataArgs, then checks that the
 * provider, given a lambda supplying that fragment, reads back an equal args object.
 */
package io.wondrous.sns.profile.modular.modules.photo.single;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.meetme.util.android.os.DataArgsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglePhotoArgsProviderTest {

    @Test
    public void argsComeFromTheFragmentArguments() {
        Fragment fragment = new Fragment();
        SnsProfilePhotoSingleArgs args = new SnsProfilePhotoSingleArgs("user-1");
        fragment.setArguments(DataArgsKt.toDataArgs(args));

        // The args go out through the Fragment's arguments and come back, so the check is
        // equality, not identity.
        assertEquals(args, new SinglePhotoArgsProvider(() -> fragment).get());
    }
}
