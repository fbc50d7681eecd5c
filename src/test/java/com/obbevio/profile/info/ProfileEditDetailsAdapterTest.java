/*
 * Checks that ProfileEditDetailsAdapter creates an item's editor only once its group is expanded,
 * and that the editor then reports the item's current value. The AnimatedExpandableListView is
 * measured and laid out at a fixed 480×800 so it actually builds rows. That pass is repeated after
 * expanding, because a list view creates its child views during layout, not on expandGroup.
 */
package com.obbevio.profile.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import com.obbevio.R;
import com.obbevio.view.AnimatedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditDetailsAdapterTest {

    @Test
    public void expandedGroupShowsTheItemsEditorWithItsValue() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> options = new LinkedHashMap<>();
        options.put("1", "Single");
        options.put("2", "Married");
        // An item with two options and key "2" selected; getValueByStringRes later finds it by the
        // same R.string.status title.
        EditMultiItem item = new EditMultiItem(R.drawable.ic_info_user_relationshipstatus_24dp,
                R.string.status, options, "2", false, 0);
        ProfileEditDetailsAdapter adapter = new ProfileEditDetailsAdapter(context, Collections.singletonList(item));
        AnimatedExpandableListView listView = new AnimatedExpandableListView(context);
        listView.setAdapter(adapter);
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
        // A group never expanded has no editor yet.
        assertNull(adapter.getValueByStringRes(R.string.status));

        // Starts the adapter's expand animation for group 0 before the list expands that group.
        AnimatedExpandableListView.AnimatedExpandableListAdapter.startExpandAnimation(adapter, 0, 0);
        listView.expandGroup(0);
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);

        // Two rows: the group header and its single child editor row.
        assertEquals(2, listView.getChildCount());
        // The editor built during layout reports the selected key "2", not its label.
        assertEquals("2", adapter.getValueByStringRes(R.string.status));
    }
}
