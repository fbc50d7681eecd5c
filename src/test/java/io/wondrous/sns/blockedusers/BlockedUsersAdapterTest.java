/*
 * Builds one BlockedUsersAdapter row and binds the same blocked user to it twice. With the default
 * pill settings, the name and an over-a-month date label show and the bouncer pill stays hidden.
 * After setPillInfo turns the pill on, it shows the bouncer name cut to twelve characters plus an
 * ellipsis. The row is also expected not to show its selected marker.
 */
package io.wondrous.sns.blockedusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.ContextThemeWrapper;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.blockedusers.adapter.BlockedUserDiffItemCallback;
import io.wondrous.sns.blockedusers.adapter.BlockedUsersAdapter;
import io.wondrous.sns.data.model.SnsBlockType;
import io.wondrous.sns.data.model.SnsBlockedUser;

import java.lang.reflect.Proxy;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockedUsersAdapterTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The 24L makes the product long,
     * so 90 * DAY below stays exact.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void rowShowsTheUserAndTheBouncerPillOnlyWhenEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        // The parent carries an AppCompat theme so the row layout is inflated under it.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));
        // Every image loader call does nothing and returns null.
        ImageLoader imageLoader = (ImageLoader) Proxy.newProxyInstance(ImageLoader.class.getClassLoader(),
                new Class<?>[] {ImageLoader.class}, (proxy, method, args) -> null);
        // No row is clicked, so the click callback is never invoked here.
        BlockedUsersAdapter adapter = new BlockedUsersAdapter(imageLoader, (user, position) -> null, null,
                new BlockedUserDiffItemCallback());
        // Blocked 90 days ago, which should give the over-a-month label. The bouncer name is 20
        // characters long, so it has to be cut.
        SnsBlockedUser user = new SnsBlockedUser("u1", null, "Bob", new Date(System.currentTimeMillis() - 90 * DAY),
                new SnsBlockType.Bouncer("AVeryLongBouncerName", "b1"), null);

        BlockedUsersAdapter.BlockedUserViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        holder.bind(user);
        View row = holder.itemView;
        TextView bouncer = row.findViewById(sns.core.R.id.sns_blocked_user_bouncer_info);
        assertEquals("Bob", ((TextView) row.findViewById(sns.core.R.id.sns_blocked_user_name)).getText().toString());
        assertEquals(app.getString(sns.core.R.string.sns_blocked_users_blocked_over_month),
                ((TextView) row.findViewById(sns.core.R.id.sns_blocked_user_date)).getText().toString());
        assertEquals(View.GONE, bouncer.getVisibility());

        // PillInfo(true, false) is expected to turn the bouncer pill on; bind runs again so the
        // row picks up the change.
        adapter.setPillInfo(new AbsBlockedUsersViewModel.PillInfo(true, false));
        holder.bind(user);
        assertEquals(View.VISIBLE, bouncer.getVisibility());
        // Names longer than 12 characters are cut and end with the ellipsis.
        assertEquals("AVeryLongBou" + app.getString(sns.common.ui.R.string.sns_ellipsis), bouncer.getText().toString());
        // The selected marker may be gone or invisible, so the check only rules out VISIBLE.
        assertTrue(row.findViewById(sns.core.R.id.sns_blocked_user_selected).getVisibility() != View.VISIBLE);
    }
}
