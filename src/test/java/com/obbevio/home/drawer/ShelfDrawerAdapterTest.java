/*
 * Checks the badge on two drawer rows. The browse row is tied to LIKES_YOU, whose alert holds 2,
 * and also has a section count of 5, while the profile row has only a section count of 3. A row's
 * own alert count is shown in preference to its section count and gets a BadgeDrawable background;
 * a count that comes only from the section shows with no background.
 */
package com.obbevio.home.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.obbevio.R;
import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.drawable.BadgeDrawable;
import com.obbevio.model.HomeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShelfDrawerAdapterTest {

    @Test
    public void rowCountWinsOverSectionCountAndGetsTheBadgeBackground() {
        Context context = RuntimeEnvironment.getApplication();
        ShelfDrawerAdapter adapter = new ShelfDrawerAdapter(context);
        adapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_BROWSE, R.string.title_activity_browse,
                0, 0, Collections.singletonList(AlertType.LIKES_YOU));
        adapter.addItem(HomeItem.HomeItemType.ITEM_PROFILE, R.string.title_activity_browse, 0, 0);
        // The maps are filled directly, so no alert update path runs before the views are built.
        adapter.alertsByType.put(AlertType.LIKES_YOU, Alert.of(AlertType.LIKES_YOU, 2));
        adapter.alertCountsByType.put(HomeItem.HomeItemType.ITEM_BROWSE, 5);
        adapter.alertCountsByType.put(HomeItem.HomeItemType.ITEM_PROFILE, 3);
        FrameLayout parent = new FrameLayout(context);

        // A null convertView makes the adapter create a fresh item view for each position.
        ShelfDrawerItemView own = (ShelfDrawerItemView) adapter.getView(0, null, parent);
        ShelfDrawerItemView section = (ShelfDrawerItemView) adapter.getView(1, null, parent);

        assertEquals(View.VISIBLE, own.badgeView.getVisibility());
        assertEquals("2", own.badgeView.getText().toString());
        assertTrue(own.badgeView.getBackground() instanceof BadgeDrawable);
        assertEquals("3", section.badgeView.getText().toString());
        assertNull(section.badgeView.getBackground());
    }
}
