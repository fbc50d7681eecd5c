/*
 * Checks that a rationale text is read from its string resource with the app's name filled in.
 * Under the test resources, the camera rationale becomes "Camera rationale " followed by the app
 * name.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.obbevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestsTest {

    @Test
    public void theRationaleNamesTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        String appName = context.getString(R.string.app_name);
        assertEquals("Camera rationale " + appName, PermissionRequests.getRationaleString(context, R.string.camera_rationale));
    }
}
