package com.meetme.util.android.fragments.tabs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionTitlesAdapterTest {

    @Test
    public void theFirstPageIsAddedThroughTheGivenFragmentManager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id so that the page fragment can be placed inside it.
        pager.setId(View.generateViewId());
        // Set as the content view so that the container can be found when the transaction commits.
        activity.setContentView(pager);
        Fragment page = new Fragment();
        SectionTitlesAdapter adapter = new SectionTitlesAdapter(activity.getSupportFragmentManager()) {
            @Override
            public String getSectionTitle(int position) {
                return "A";
            }

            @Override
            public int getSectionPosition(@NonNull String sectionTitle) {
                return 0;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                return page;
            }
        };

        adapter.startUpdate(pager);
        // Gives back the same fragment instance that getItem returned.
        Object item = adapter.instantiateItem(pager, 0);
        adapter.finishUpdate(pager);

        assertSame(page, item);
        // Added only once finishUpdate has committed the transaction.
        assertTrue(page.isAdded());
    }
}
