package io.wondrous.sns.battles.maintenance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.LiveBroadcastActivityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattlesMaintenanceFragmentTest {

    @Test
    public void theBroadcastTellsThatBattlesAreDownForMaintenance() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        LiveBroadcastActivityHelper helper = new LiveBroadcastActivityHelper();
        helper.hostFragment = page;

        helper.showBattlesMaintenance(null);
        shadowOf(Looper.getMainLooper()).idle();

        BattlesMaintenanceFragment dialog = (BattlesMaintenanceFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BattlesMaintenanceFragment");
        TextView message = ((AlertDialog) dialog.getDialog()).findViewById(android.R.id.message);
        assertEquals("Battles are not available right now. Please try again later.", message.getText().toString());
    }
}
