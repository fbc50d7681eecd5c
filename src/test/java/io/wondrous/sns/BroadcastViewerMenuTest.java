package io.wondrous.sns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastViewerMenuTest {

    @Test
    public void hiddenReportAndTheHdToggleFollowTheScreensState() {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastViewerFragment fragment = new BroadcastViewerFragment();
        fragment.context = app;
        fragment.reportHidden = true;
        fragment.hdStreamQualityToggleVisible = true;
        fragment.isHdStreamQuality = true;
        Menu menu = new PopupMenu(app, new View(app)).getMenu();

        fragment.onCreateOptionsMenu(menu, new MenuInflater(app));
        fragment.onPrepareOptionsMenu(menu);

        assertFalse(menu.findItem(sns.core.R.id.btn_report).isVisible());
        MenuItem hd = menu.findItem(sns.core.R.id.toggle_hd_stream);
        assertTrue(hd.isVisible());
        assertTrue(hd.isChecked());
    }
}
